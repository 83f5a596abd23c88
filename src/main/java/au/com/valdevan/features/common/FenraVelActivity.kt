/*
 * Shows a title and body, passed as the "title" and "body" intent extras, in a modal layout with a
 * toolbar. The binding is lazy: its first read in onCreate calls DataBindingUtil.setContentView,
 * which inflates and installs the layout at that point. The toolbar's navigation button goes back.
 */
package au.com.valdevan.features.common

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.navigation4.BaseNavigationActivity
import app.support.ThemeStyle
import app.ui.FenraVel
import app.ui.binding.TitleToolbarBinding
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FenraVelActivity : Hilt_FenraVelActivity() {

    private val binding : TitleToolbarBinding by lazy {
        DataBindingUtil.setContentView<TitleToolbarBinding>(this, R.layout.activity_html_modal)
    }

    override fun getTransitionNameForView(): String = getString(R.string.html_title)

    override fun getTransitionConfig(): ThemeStyle = FenraVel.INSTANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, which is handed to the binding as is.
        val title = intent.getStringExtra("title")
        val body = intent.getStringExtra("body")
        binding.apply {
            lifecycleOwner = this@FenraVelActivity
            setSubtitle(body)
            setTitle(title)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
