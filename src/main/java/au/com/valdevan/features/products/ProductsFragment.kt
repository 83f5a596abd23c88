/*
 * Shows the products summary screen as a sub-level page and turns each menu choice into a
 * navigation call. onViewCreated sets the presentation level and then composes
 * ProductsSummaryScreen. The menu callback first logs the item's tracking name with
 * productsTracker, then picks a destination in a when over ProductsMenuItem. The switch and remove
 * items open the same page and differ only in one flag. The new-event item passes the navigation
 * argument filePath and the injected DialogManager on to NewTicketPage.
 */
package au.com.valdevan.features.products

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.di.FactoryHolderV
import app.benefits.header.AnalyticsTracker
import app.navigation2.PresentationLevel
import app.navigation5.Navigator
import app.products.sync.ProductsBaseFragment
import app.products.sync.ProductsFragmentArgs
import app.dialog.DialogManager
import javax.inject.Inject

class ProductsFragment : ProductsBaseFragment() {

    /**
     * Every destination change made from the menu callback below goes through this injected
     * navigator.
     */
    @Inject
    lateinit var pageNavigator: Navigator

    @Inject
    lateinit var productsTracker: AnalyticsTracker

    @Inject
    lateinit var ticketingService: FactoryHolderV

    @Inject
    lateinit var productsConfig: DialogManager

    /**
     * Read lazily from the fragment arguments, so it is only touched when the new-event item is
     * chosen; navArgs throws if the fragment has no arguments at that point.
     */
    private val args: ProductsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setPresentationLevel(PresentationLevel.SubLevel)
        composeContent {
            ProductsSummaryScreen(
                vertical = ProductsVerticalFactory.build(),
                onBackArrowClick = {
                    popBackStack()
                },
                onMenuItemsClick = { item, isSelect ->
                    productsTracker.logAction(item.trackingName)
                    when (item) {
                        // Switch and remove both open ProductSwitchPage with no product; the page
                        // runs the remove/add flow only when isRemoveAddFlow is true, as it is for
                        // RemoveProduct below.
                        ProductsMenuItem.SwitchProduct -> {
                            pageNavigator.navigate(
                                destination = ProductSwitchPage,
                                NavigateEvent(
                                    page = ProductSwitchPage,
                                    product = null,
                                    isRemoveAddFlow = false,
                                )
                            )
                        }
                        ProductsMenuItem.RemoveProduct -> {
                            pageNavigator.navigate(
                                destination = ProductSwitchPage,
                                NavigateEvent(
                                    page = ProductSwitchPage,
                                    product = null,
                                    isRemoveAddFlow = true,
                                )
                            )
                        }
                        // The add items each open their own options page with no extra data,
                        // unlike the switch, remove and new-event branches.
                        ProductsMenuItem.AddLife -> {
                            pageNavigator.navigate(LifeInsuranceOptionsPage)
                        }
                        ProductsMenuItem.AddPet -> {
                            pageNavigator.navigate(PetInsuranceOptionsPage)
                        }
                        ProductsMenuItem.AddAutoAndGeneralInsurance -> {
                            pageNavigator.navigate(AutoAndGeneralPage)
                        }
                        ProductsMenuItem.AddHealth -> {
                            pageNavigator.navigate(HealthInsuranceOptionsPage)
                        }
                        // filePath comes from this fragment's navigation arguments and config is
                        // the injected DialogManager, so both must be ready before this item is
                        // tapped.
                        ProductsMenuItem.NewEvent -> {
                            pageNavigator.navigate(
                                NewTicketPage(
                                    filePath = args.filePath,
                                    config = productsConfig
                                )
                            )
                        }
                    }
                },
            )
        }
    }

}
