/*
 * Shows the what's-new screen from a data-bound layout, on the insets-aware base activity imported
 * under the alias BaseActivity.
 */
package au.com.valdevan.features.whatsnew

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import app.navigation2.BaseInsetsActivity as BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.WhatsNewActivityBinding

@AndroidEntryPoint
class WhatsNewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<WhatsNewActivityBinding>(this, R.layout.whats_new_activity)
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this
    }
}
