package au.com.valdevan.features.memberdetail.ui.editdetail

import app.navigation4.BaseNavigationActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import au.com.valdevan.R
import au.com.valdevan.domain.model.UserContactData
import common.ThemeStyles
import dagger.hilt.android.AndroidEntryPoint
import dependencies.ActivityDependency
import extensions.getParcelableCompat
import javax.inject.Inject
import app.support.ThemeStyle

@AndroidEntryPoint
class EditMemberDetailActivity : BaseNavigationActivity() {

    @Inject
    lateinit var activityDependency: ActivityDependency

    override val themeStyle: ThemeStyle
        get() = ThemeStyles.DEFAULT

    override val transitionExtra: Any
        get() = getColor(R.color.brand_pink)

    override val transitionNameForView: String
        get() = getString(R.string.transition_element_name_login_to_pre_prefill_emm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching without any extras throws IllegalArgumentException here, before any content is
        // set.
        val extras = requireNotNull(intent.extras)
        val data = extras.getParcelableCompat(CONTACT_DATA, UserContactData::class.java)
        // A missing holder flag is read as false, not as an error.
        val isHolder = intent.getBooleanExtra(IS_HOLDER, false)
        // The role is required: an intent without it throws here.
        val role = requireNotNull(intent.getStringExtra(MEMBER_ROLE))

        setContent {
            NIBTheme {
                EditMemberDetailContent(data, role, isHolder, this)
            }
        }
    }

    /**
     * Extra keys. The launching intent must put its values under these exact strings.
     */
    companion object {
        private const val IS_HOLDER = "isHolder"
        private const val MEMBER_ROLE = "role"
        private const val CONTACT_DATA = "contactData"
    }
}
