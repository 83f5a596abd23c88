package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import au.com.valdevan.R

/** Puts [fragment] in place of the activity's container fragment, tagged like addFragment does. */
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment) {
    activity.supportFragmentManager.commit {
        replace(R.id.container, fragment, fragment.javaClass.name)
    }
}
