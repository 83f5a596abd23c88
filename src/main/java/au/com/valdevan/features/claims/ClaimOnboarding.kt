/*
 * Displays the claim onboarding layout and records in preferences that it was shown. The start
 * button launches the claim activity with any claim record source taken from its intent.
 */
package au.com.valdevan.features.claims

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.shared.core.databinding.ClaimOnboardingBinding
import app.navigation2.BaseInsetsActivity as BaseActivity
import app.shared.core.features.claims.records.ClaimRecordSource
import app.shared.core.util.prefs.edit
import app.shared.core.util.trackScreen
import au.com.valdevan.R
import kotlinx.android.synthetic.main.claim_onboarding_layout.*

class ClaimOnboarding : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ClaimOnboardingBinding>(
            this, R.layout.claim_onboarding_layout
        )
        analyticsTracker().trackScreen(this, "claim_camera_onboarding")
        // Written as soon as the screen is created, so onboarding counts as shown even if the user
        // leaves without starting.
        edit { putBoolean("DID_SHOW_CLAIM_ONBOARDING", true) }
        startClaim.setOnClickListener {
            val source = intent?.getParcelableExtra<ClaimRecordSource>(
                "claim_record_source"
            )
            startActivity(ClaimActivity.createIntent(this, source))
            // Finishing removes onboarding from the back stack.
            finish()
        }
    }
}
