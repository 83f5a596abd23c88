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
        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
    }

    /**
     * Screen title shown by the base activity, taken from a string resource.
     */
    override fun s() = getString(R.string.claim_submit_v3_title)

    override fun r(): Any = getColor(R.color.evergreen)

    override fun q(): ThemeStyle = ClaimSubmissionStyle
}
