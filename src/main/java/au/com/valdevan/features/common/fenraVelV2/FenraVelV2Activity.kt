/*
 * Renders FenraVelSurface from the intent's "title" and "body" string extras and closes through
 * the normal back path, while the overrides supply the transition theme and the shared-element
 * name.
 */
package au.com.valdevan.features.common.fenraVelV2

import android.os.Bundle
import androidx.activity.compose.setContent
import app.navigation4.BaseNavigationActivity
import app.support.ThemeStyle
import app.ui.FenraVel
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Displays a modal built from the title and body passed in the intent extras.
 */
@AndroidEntryPoint
class FenraVelV2Activity : Hilt_FenraVelV2Activity() {

  override fun getTransitionConfig(): ThemeStyle = FenraVel.INSTANCE

  override fun getTransitionNameForView(): String = getString(R.string.transition_cover)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A missing extra yields null, which is handed to the surface unchanged.
    val title = intent.getStringExtra("title")
    val body = intent.getStringExtra("body")

    setContent {
      FenraVelSurface(
        titleHtml = title,
        bodyHtml = body,
        onClose = { onBackPressed() },
      )
    }
  }

}
