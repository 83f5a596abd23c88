/*
 * Sets single_view as the content through data binding, with this activity as lifecycle owner. No
 * other setup happens here.
 */
package au.com.valdevan.features.onboarding.whatsnew

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import app.navigation2.BaseInsetsActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SingleViewBinding3

@AndroidEntryPoint
class WhatsNewActivity : Hilt_WhatsNewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<SingleViewBinding3>(this, R.layout.single_view).lifecycleOwner = this
    }
}
