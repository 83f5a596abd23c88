/*
 * Shows the claim submission screen. onCreate inflates a binding, installs its root as the content
 * view and binds it to the activity's lifecycle. The three overrides give ComponentActivityBase a
 * transition name from a string resource, a colour value as the transition extra, and
 * ClaimSubmissionStyle as the theme.
 */
package au.com.valdevan.features.claims.submitV3.ui

import android.os.Bundle
import androidx.activity.viewModels
import app.claim.ComponentActivityBase
import app.claims.ui.ScanViewModelState
import app.support.ThemeStyle
import app.ui.ClaimSubmissionStyle
import app.ui.binding.BindingBase
import au.com.valdevan.R

class ClaimSubmissionActivity : ComponentActivityBase(1) {

    private val scanViewModel: ScanViewModelState by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a lifecycle owner, LiveData read by the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
    }

    /**
     * Transition name of the screen's content, taken from a string resource.
     */
    override fun getTransitionNameForView() = getString(R.string.claim_submit_v3_title)

    override fun getTransitionExtra(): Any = getColor(R.color.evergreen)

    override fun getTransitionConfig(): ThemeStyle = ClaimSubmissionStyle
}
