/*
 * Shows an analytics debug screen that binds an AnalyticsViewModel into the inflated layout and
 * closes when the toolbar's navigation icon is tapped.
 */
package au.com.valdevan.features.debug.analytics

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractLoginBinding as TealiumDebugActivityBinding
import app.labels.AnalyticsViewModel

@AndroidEntryPoint
class TealiumTraceActivity : Hilt_TealiumTraceActivity() {

    private val viewModel: AnalyticsViewModel by viewModels()
    lateinit var binding: TealiumDebugActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned here, before any other use, because it is lateinit and reading
        // it earlier would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.tealium_debug_activity)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.setLoginState(viewModel)
        // Without a lifecycle owner, LiveData values used in the layout's binding expressions
        // would not update the views.
        binding.lifecycleOwner = this
    }
}
