/*
 * Shows a marketing prompt in its own activity. It inflates activity_marketing_prompt, reads
 * MarketingPromptData from the intent extras under "marketing_prompt_data_key" and passes it to a
 * MarketingPromptFragment under "marketing_prompt_data".
 */
package au.com.valdevan.features.onboarding.notificationPreference

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SingleViewBinding
import app.ui2.SimpleNamed.Companion.addFragment
import extensions.getParcelableCompat
import app.navigation4.BaseNavigationActivity
import app.preference.MarketingPromptData
import app.sydalor.MarketingPromptFragment

@AndroidEntryPoint
class MarketingPromptActivity : Hilt_MarketingPromptActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<SingleViewBinding>(
            layoutInflater,
            R.layout.activity_marketing_prompt,
            null,
            false
        )
        setContentView(binding.root)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        val data: MarketingPromptData? = intent.extras?.getParcelableCompat(
            "marketing_prompt_data_key",
            MarketingPromptData::class.java
        )

        // Adds the fragment only on first creation, because after recreation the restored fragment
        // is already there. With no data, no fragment is added.
        if (savedInstanceState == null && data != null) {
            val fragment = MarketingPromptFragment().apply {
                arguments = bundleOf("marketing_prompt_data" to data)
            }
            this.addFragment(fragment)
        }
    }
}
