package kotlinx.android.synthetic.main.claim_onboarding_layout

import android.app.Activity
import au.com.valdevan.R
import com.google.android.material.button.MaterialButton

// The views of layout claim_onboarding_layout under the names the Kotlin Android Extensions gave
// them (written by hand in their form: the plugin does not run in this build); only the views that
// ClaimOnboarding uses.

val Activity.startClaim: MaterialButton
    get() = findViewById<android.view.View>(R.id.startClaim) as MaterialButton
