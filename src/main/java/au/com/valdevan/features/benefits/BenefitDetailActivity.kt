/*
 * Hosts the benefit detail navigation graph. It reads a BenefitItem from the intent, stores it in
 * a bundle under "benefitData", and passes that bundle to setGraph so the start destination
 * receives it as its nav args. When the extra is missing, no graph is set. handleAction dispatches
 * ActionV2 values by type to link handling, external opening or in-app navigation.
 */
package au.com.valdevan.features.benefits

import android.os.Bundle
import android.os.Parcelable

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2

import benefitdetail.ActionHandler
import benefitdetail.BaseDetailActivity
import benefitdetail.BenefitDetailFragmentArgs

import com.google.android.material.elevation.SurfaceColors

import common.TrackedScreens

import external.ExternalLinks

import java.io.Serializable

import links.LinkOpener

import screens.TrackedScreen

import timber.log.Timber

import utils.UiUtils

class BenefitDetailActivity : BaseDetailActivity(0), ActionHandler, LinkOpener {

    override val extrasAnalyticsScreen: TrackedScreen
        get() = TrackedScreens.BENEFIT_DETAILS

   /**
    * The string resource is read again on each access.
    */
   override val sharedElementName: String
        get() = getString(R.string.extras_detail_shared_transition)

    override val collectibleCardColor: Any
        get() = UiUtils.themedColor(this, SurfaceColors.SURFACE_1)

    /**
     * Set only when the intent carries a benefit item; reading it otherwise throws.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before findFragmentById, or the nav host container cannot be
        // found.
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_benefit_detail)
        // Callers must put the item under this key; it is null when the key is absent.
        val benefitItem = intent.getParcelableExtra<BenefitItem>("benefit_item_data")

        if (benefitItem != null) {
            // The unchecked cast fails if the container is missing or holds a different fragment
            // type.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            navController = navHostFragment.navController

            BenefitDetailFragmentArgs(benefitItem)
            val args = Bundle()
            // BenefitItem implements Parcelable, so this branch is taken and the item is stored as
            // a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BenefitItem::class.java)) {
                args.putParcelable("benefitData", benefitItem)
            } else {
                if (!Serializable::class.java.isAssignableFrom(BenefitItem::class.java)) {
                    throw UnsupportedOperationException(
                        BenefitItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                args.putSerializable("benefitData", benefitItem as Serializable)
            }
            // Passing args here hands them to the graph's start destination.
            navController.setGraph(
                navController.navInflater.inflate(R.navigation.benefit_details_nav),
                args
            )
        }
    }

    override fun handleAction(action: ActionV2) {
        when(action.type) {
            // A null link makes action and navigate do nothing; for external, a null target passes
            // a null name; any other type is only logged.
            ActionV2.Type.action -> action.link?.let { handleActionLink(it) }
            ActionV2.Type.external -> ExternalLinks.open(this, action.target?.name?.lowercase(), action.link, false)
            ActionV2.Type.navigate -> action.link?.let { navigateToLink(it) }
            else -> Timber.d("action type not supported")
        }
    }
}
