/*
 * Shows the member contact edit screen in Compose from three values the launching intent must
 * carry: the contact data, a holder flag and the member role. The three transition overrides
 * supply the theme style, the brand pink colour and the shared element name that the base
 * navigation activity uses when animating in.
 */
package au.com.valdevan.features.memberdetail.ui.editdetail

import app.navigation4.BaseNavigationActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import au.com.valdevan.R
import au.com.valdevan.domain.model.UserContactData
import app.base2.DefaultThemeStyle
import app.di.EditMemberDetailFactory
import app.editmember.EditMemberDetailContent
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint
import extensions.getParcelableCompat
import javax.inject.Inject
import app.support.ThemeStyle

@AndroidEntryPoint
class EditMemberDetailActivity : Hilt_EditMemberDetailActivity() {

    @Inject
    lateinit var editMemberDetailFactory: EditMemberDetailFactory

    override fun getTransitionConfig(): ThemeStyle = DefaultThemeStyle

    override fun getTransitionExtra(): Any = getColor(R.color.brand_pink)

    override fun getTransitionNameForView(): String = getString(R.string.transition_element_name_login_to_pre_prefill_emm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException when the activity is started with no
        // extras at all, so callers must always attach a bundle.
        val extras = requireNotNull(intent.extras)
        val data = extras.getParcelableCompat(CONTACT_DATA, UserContactData::class.java)
        // A missing holder flag is read as false rather than failing.
        val isHolder = intent.getBooleanExtra(IS_HOLDER, false)
        // The role is required; an intent without it fails here with IllegalArgumentException
        // before any content is set.
        val role = requireNotNull(intent.getStringExtra(MEMBER_ROLE))

        setContent {
            // Index 1 wraps the contact form in the app's surface.
            EditMemberDetailContent(this, data, role, isHolder, 1).invoke(currentComposer, 0)
        }
    }

    companion object {
        /**
         * Callers must put their extras under exactly these keys.
         */
        private const val IS_HOLDER = "isHolder"
        private const val MEMBER_ROLE = "role"
        private const val CONTACT_DATA = "contactData"
    }
}
