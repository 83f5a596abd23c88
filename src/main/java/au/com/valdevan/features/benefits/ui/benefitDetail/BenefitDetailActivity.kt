/*
 * Hosts the benefit detail screen: onCreate reads a BenefitItem from the intent and starts the
 * benefit detail navigation graph with it as the benefitData argument. Actions from the screen's
 * content arrive through onAction or handleAction and are sent by type to a phone call, in-app web
 * navigation or an email. The fragment reads the navController set here to open dialogs and
 * section content.
 */
package au.com.valdevan.features.benefits.ui.benefitDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.benefits.ui.BenefitDetailActionHandler
import app.claim.ComponentActivityBase
import app.sectioncontent.ActionListener
import app.support.ThemeStyle
import app.ui.FragmentDestinationB
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import timber.log.Timber
import java.io.Serializable
import java.util.Locale

class BenefitDetailActivity : ComponentActivityBase(3), BenefitDetailActionHandler, ActionListener,
    au.com.valdevan.features.contactus.ui.ContactUsNavigation {

    /** The out-of-hours dialog's alternative (an email address) is sent as an email, as MainActivity sends it. */
    override fun handleAction(actionData: String) = sendEmail(actionData)

    /**
     * Assigned only in onCreate when the intent carries benefit_item_data; reading it before then,
     * or when that extra is missing, throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun handleAction(action: ActionV2) {
        when (action.type) {
            ActionV2.Type.TelLink -> action.link?.let(::callPhoneNumber)

            // Locale.ROOT keeps the lowercased target name the same under every device locale; a
            // missing target or link is passed on as null.
            ActionV2.Type.WebLink -> {
                navigationHandler.navigate(
                    action.target?.name?.lowercase(Locale.ROOT),
                    action.link,
                    false,
                )
            }

            ActionV2.Type.EmailLink -> action.link?.let(::sendEmail)
            // These types, and a null type, are only logged and change nothing.
            ActionV2.Type.AppLink,
            ActionV2.Type.Collection,
            ActionV2.Type.ApiCallback,
            null, -> Timber.d("action type not supported")
        }
    }

    override fun onAction(action: ActionV2) = handleAction(action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_benefit_detail)

        intent.getParcelableExtra<BenefitItem>("benefit_item_data")?.let { benefitItem ->
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController

            val graphInflater = navController.navInflater
            val navGraph = graphInflater.inflate(R.navigation.benefit_detail_nav_graph)

            // Start destination arguments for the benefit detail graph
            val args = Bundle()
            // BenefitItem implements Parcelable, so the item is stored with putParcelable; the
            // Serializable branch and its exception apply only to a type that is not Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BenefitItem::class.java)) {
                args.putParcelable("benefitData", benefitItem)
            } else {
                if (!Serializable::class.java.isAssignableFrom(BenefitItem::class.java)) {
                    throw UnsupportedOperationException(
                        BenefitItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                args.putSerializable("benefitData", benefitItem as Serializable)
            }

            navController.setGraph(navGraph, args)
        }
    }

    /**
     * These supply the transition style, the primary scheme color as an int and the header's
     * shared transition name.
     */
    override fun getTransitionConfig(): ThemeStyle = FragmentDestinationB
    override fun getTransitionExtra(): Any = getColor(R.color.base_color_scheme_primary_color)
    override fun getTransitionNameForView() = getString(R.string.annual_travel_header_transition_name)
}
