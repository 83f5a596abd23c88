/*
 * Drives the home screen list. loadHome cancels pending card loads, shows a fixed eight-item
 * skeleton and launches the full load. loadSpecificHomeData fetches one card's data in the
 * background: queryToCompleteItem turns benefit and claim cards into finished content through
 * HomeRepository, falling back to an error card, an empty card or a header. updateItem then swaps
 * the result into a copy of the list, so observers of items always receive a new list. Error cards
 * retry through itemUpdater.
 */
package au.com.valdevan.features.home

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.valdevan.R
import au.com.valdevan.common.ListItem
import app.benefits.header.LoadState
import au.com.valdevan.common.converter.HomeLayoutListItemConverter
import au.com.valdevan.common.createScope
import au.com.valdevan.common.launchSafely
import au.com.valdevan.common.util.CardAppearance
import au.com.valdevan.common.util.CardLocation
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.common.util.NfcHelper
import au.com.valdevan.data.repository.AppRepository
import au.com.valdevan.data.repository.HomeRepository
import au.com.valdevan.domain.model.APIContent
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.toggles.FeatureToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import q.m.l
import timber.log.Timber

class HomeViewModel(
    private val homeRepo: HomeRepository,
    private val appRepo: AppRepository,
    val preferences: SharedPreferences,
    private val featureToggles: FeatureToggles,
    private val nfcHelper: NfcHelper,
    private val homeLayoutListItemConverter: HomeLayoutListItemConverter,
    private val scope: CoroutineScope?
) : ViewModel() {

    /**
     * items exposes this as read-only, and every update assigns a fresh ArrayList instead of
     * changing the current one in place.
     */
    val itemsLiveData: MutableLiveData<ArrayList<ListItem>> by lazy { MutableLiveData<ArrayList<ListItem>>() }

    val items: LiveData<ArrayList<ListItem>> = itemsLiveData

    val errorMessage = l<String>()

    /**
     * Holds the card loads started by loadSpecificHomeData, so the next loadHome can cancel them.
     */
    private var jobs: MutableList<Job?> = arrayListOf()

    val navigationEvent = EventLiveData<Action>()

    private var apiContent: APIContent? = null

    /**
     * Retry handler for error cards. It puts the card's original item back in place of the error
     * card, then fetches again only when that item still needs data.
     */
    private val itemUpdater: (ListItem.ErrorCard) -> Unit = { card ->
        updateItem(card, card.item, null)
        if (card.item.needsData()) {
            loadSpecificHomeData(card.item)
        }
    }

    val stateLiveData: MutableLiveData<LoadState> by lazy { MutableLiveData<LoadState>() }

    val detailLinksLiveData: MutableLiveData<Action> by lazy { MutableLiveData<Action>() }

    val titleLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val refreshEvent: EventLiveData<Unit> by lazy { EventLiveData<Unit>() }

    private val viewModelScope = createScope(scope)

    fun loadHome(hasUpdatedContent: Boolean = false) {
        Timber.d("HOME - Load home called with cache $hasUpdatedContent")
        // Stops card loads begun for the previous list before the skeleton replaces it, so they
        // stop rather than keep working against items that are gone.
        jobs.forEach { it?.cancel() }
        jobs.clear()
        stateLiveData.value = LoadState.LOADING

        // Placeholder rows stay visible until the load task replaces the list.
        itemsLiveData.value = arrayListOf<ListItem>(
            ListItem.LoadingHeader(),
            ListItem.LoadingCard(),
            ListItem.LoadingLinks(),
            ListItem.LoadingBanner(),
            ListItem.LoadingCard(),
            ListItem.LoadingLinks(),
            ListItem.LoadingCard(),
            ListItem.LoadingFooter()
        )

        viewModelScope.launchSafely(
            onError = LoadHomeErrorHandler(this, null),
            block = LoadHomeTask(this, hasUpdatedContent, null)
        )
    }

    fun loadSpecificHomeData(listItemData: ListItem) {
        Timber.d("HOME - Load Data Called position list item $listItemData")

        // Errors are handled inside launchSafely, and the returned job is kept so loadHome can
        // cancel it.
        val job = viewModelScope.launchSafely(block = {
            val updatedListItem = queryToCompleteItem(listItemData)
            val firstUpdate = listItemData

            if (updatedListItem !is ListItem.CardContent.Empty) {
                updateItem(firstUpdate, updatedListItem, null)
            } else {
                // An empty card is completed once more to get the header placed above it
                val cardLinkItem = queryToCompleteItem(updatedListItem)
                // Example: with the list [header, claim card], a failed claim fetch gives an Empty
                // item at index 1. The second pass falls to the else branch and builds a Header
                // from the same layout, which then overwrites index 0.
                updateItem(firstUpdate, updatedListItem, cardLinkItem)
            }
        })
        jobs += job
    }

    suspend fun queryToCompleteItem(item: ListItem): ListItem {
        // Layout fields fall back to an empty string, or to null for the first link. Only the
        // Empty and Header results use them.
        val itemTitle = item.layout?.title.orEmpty()
        val itemUrl = item.layout?.iconURL.orEmpty()
        val itemDesc = item.layout?.description.orEmpty()
        val itemLink = item.layout?.detailLinks?.getOrNull(0)

        return when (item) {
            is ListItem.BenefitCard -> {
                val apiBenefit = homeRepo.fetchRemainingBenefit(item.link)
                if (apiBenefit != null) {
                    val benefitItem = apiBenefit.toUIBenefitItem()
                    ListItem.CardContent.Benefit(benefitItem, item.action)
                } else {
                    // Keeps the original card so itemUpdater can restore it and fetch again.
                    ListItem.ErrorCard(item = item, onRetry = itemUpdater)
                }
            }

            is ListItem.ClaimCard -> {
                val apiClaim = homeRepo.fetchClaim(item.link)
                if (apiClaim != null) {
                    val title = apiClaim.title?.displayValue.orEmpty()
                    val body = apiClaim.subtitle?.displayValue.orEmpty()
                    val fields = apiClaim.fields
                    val statusText = apiClaim.status
                    val statusUrl = apiClaim.status?.icon.orEmpty()
                    val action = apiClaim.action
                    val appearance = CardAppearance(CardLocation.TOP, true)
                    // Clicks with a non-null action become a one-shot navigation event, and null
                    // clicks are ignored.
                    val card = ListItem.ClaimDetails(title, body, fields, statusText, statusUrl, action, appearance) { clickedAction: Action? ->
                        if (clickedAction != null)
                            navigationEvent.value = clickedAction
                    }
                    ListItem.CardContent.Claim(card, item.action, R.layout.home_claim_card_layout)
                } else {
                    ListItem.CardContent.Empty(itemDesc, itemLink, item.layout)
                }
            }
            else -> ListItem.Header(itemUrl, itemTitle)
        }
    }

    fun updateItem(itemPositionBeforeRequest: ListItem, updatedItem: ListItem, cardLink: ListItem? = null) {
        // Before any list has been posted there is nothing to replace, so the update is dropped.
        if (itemsLiveData.value != null) {
            val currentItems = itemsLiveData.value as ArrayList<ListItem>
            try {
                val itemsList = ArrayList(currentItems)
                // indexOf depends on ListItem equality. If the item is no longer in the list it
                // returns -1, the set throws, and the catch logs the error and leaves the posted
                // list unchanged. The same happens when the updated item sits at index 0 and a
                // card link is given.
                itemsList[itemsList.indexOf(itemPositionBeforeRequest)] = updatedItem
                // The card link goes right before the updated item
                cardLink?.let { itemsList[itemsList.indexOf(updatedItem) - 1] = cardLink }
                itemsLiveData.value = itemsList
            } catch (e: Exception) {
                Timber.e(e, "HOME - Failed to update the item list")
            }
        }
    }

}
