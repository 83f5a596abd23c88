/*
 * Gives subclasses a class-name string and hash, and offers an activity extension that adds a
 * fragment to the container view.
 */
package app.ui2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

abstract class SimpleNamed {

    override fun toString() = javaClass.kotlin.simpleName!!

    /**
     * Equal simple names give equal hashes, so all instances of one subclass share a hash.
     */
    override fun hashCode() = toString().hashCode()

    //region fragments

    companion object {

        fun AppCompatActivity.addFragment(
            fragment: Fragment
        ) {
            // The class name becomes the fragment's tag in the manager.
            val tag = fragment.javaClass.name
            this.supportFragmentManager.commit {
                add(
                    R.id.container,
                    fragment,
                    tag
                )
                setTransition(FragmentTransaction.TRANSIT_NONE)
            }
        }

    }

    //endregion
}
