/*
 * Hosts DebugSettingsFragment under a toolbar with an up arrow. Both system back and the up arrow
 * start the home screen instead of just finishing this activity.
 */
package au.com.valdevan.features.debug

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.debug.DebugSettingsFragment
import app.navigation.createHomeIntent
import app.ui2.SimpleNamed.Companion.addFragment
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugMenuActivity : Hilt_DebugMenuActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_debug_menu)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    // Skipped on recreation, where the fragment manager restores the fragment that was already
    // added.
    if (savedInstanceState == null) addFragment(
        DebugSettingsFragment()
    )

    // The callback is enabled from the start, so back never falls through to the default finish.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            startActivity(createHomeIntent(this@DebugMenuActivity))
          }
        }
    )
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> startActivity(createHomeIntent(this))
      else -> return super.onOptionsItemSelected(item)
    }

    // Reached only for the home item, which marks it as handled.
    return true
  }
}
