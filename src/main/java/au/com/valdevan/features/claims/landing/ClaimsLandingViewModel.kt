/*
 * Loads the claims home data once, when the view model is created, and turns it into screen state.
 * The init coroutine marks loading, publishes the claims feature flag, fetches the response and
 * stores it in homeResponse, then marks the load as error or ready. headerState, items and
 * bodyEmpty are all mapped from homeResponse, so each recomputes whenever a response is stored.
 * Card clicks push the chosen Action into the single-event actions stream for the screen to
 * handle.
 */
package au.com.valdevan.features.claims.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimsHomeResponse
import app.priterix.ClaimsRepository
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.client.core.feature.ui.alert.AlertKind
import app.client.core.presentation.DialogUtils
import app.benefits.header.LoadState
import app.client.core.presentation.launchSuspend
import app.resource.AndroidResources as AndroidResource
import app.client.core.presentation.ui.CardCorners
import app.client.core.presentation.ui.CornerPosition
import app.ui.SingleEventLiveData as EventLiveData

class ClaimsLandingViewModel(
    private val claimsRepo: ClaimsRepository,
    private val androidResource: AndroidResource,
    private val featureToggles: FeatureToggles
) : ViewModel() {

    val loadState = MutableLiveData<LoadState>()

    val homeResponse = MutableLiveData<ClaimsHomeResponse?>()

    /**
     * Falls back to the claims_title string when the heading or its header is missing; subtitle
     * and icon fall back to empty strings. Note that the Header constructor takes the subtitle
     * before the title.
     */
    val headerState: LiveData<DialogUtils.Header> = homeResponse.map {
        val heading = it?.data?.claimsHome?.sections?.heading
        val title = heading?.fields?.header?.displayValue
            ?: androidResource.getString(R.string.claims_title)
        val subtitle = heading?.fields?.subheader?.displayValue ?: ""
        val icon = heading?.fields?.subheader?.icon ?: ""
        DialogUtils.Header(subtitle, title, icon)
    }

    /**
     * Every card and action button built in items writes its selected Action here.
     */
    val actions = EventLiveData<Action>()

    val claimsEnabled = MutableLiveData<Boolean>()

    /**
     * Builds the list in a fixed order: alerts, then the body's section title, then one card per
     * body item, then the optional action button last.
     */
    val items: LiveData<List<DialogUtils>> = homeResponse.map { response ->
        val allItems = mutableListOf<DialogUtils>()

        response?.data?.claimsHome?.sections?.let { sections ->
            sections.alerts?.let { alerts ->

                if (alerts.isNotEmpty()) {
                    // Null title, description or style become empty strings, so each alert still
                    // renders.
                    allItems.addAll(alerts.map { alert ->
                        DialogUtils.Alert(
                            null,
                            alert.title ?: "",
                            alert.description ?: "",
                            AlertKind.LANDING,
                            status = alert.style ?: ""
                        )
                    })
                }
            }

            sections.body?.let {
                allItems.add(DialogUtils.SectionTitle(it.title, it.icon))
            }

            // Number of cards in the body: its items plus the optional action
            val itemsCount =
                (sections.body?.items?.size ?: 0) +
                    (if (sections.body?.action != null) 1 else 0)

            sections.body?.items?.let { itemList ->
                allItems.addAll(itemList.mapIndexed { index, item ->
                    val title = item.title?.displayValue ?: ""
                    val description = item.subtitle?.displayValue ?: ""
                    val fields = item.fields
                    val status = item.status
                    val iconName = item.status?.icon ?: ""
                    val action = item.action

                    // itemsCount is checked first, so a lone card gets ALL. Example: with 3 items
                    // and no action, index 0 gets TOP, index 1 gets NONE and index 2 gets BOTTOM.
                    // With 2 items plus an action, the second item gets NONE, because the action
                    // takes the last slot.
                    val corners = when {
                        itemsCount == 1 -> CardCorners(
                            CornerPosition.ALL,
                            false
                        )
                        index == itemsCount - 1 -> CardCorners(
                            CornerPosition.BOTTOM,
                            false
                        )
                        index == 0 -> CardCorners(
                            CornerPosition.TOP,
                            true
                        )
                        else -> CardCorners(
                            CornerPosition.NONE,
                            true
                        )
                    }

                    val onClick = { selected: Action -> actions.value = selected }

                    DialogUtils.Row.Claim(
                        DialogUtils.ClaimDetails(
                            title,
                            description,
                            fields,
                            status,
                            iconName,
                            action,
                            corners,
                            onClick
                        ),
                        null
                    )
                })
            }

            // The button always sits at index itemsCount - 1. It gets BOTTOM after items, or ALL
            // when there are no items and itemsCount is 1.
            sections.body?.action?.let { action ->
                val index = itemsCount - 1
                val corners = when {
                    itemsCount == 1 -> CardCorners(
                        CornerPosition.ALL,
                        false
                    )
                    index == itemsCount - 1 -> CardCorners(
                        CornerPosition.BOTTOM,
                        false
                    )
                    index == 0 -> CardCorners(
                        CornerPosition.TOP,
                        true
                    )
                    else -> CardCorners(
                        CornerPosition.NONE,
                        true
                    )
                }

                val onClick = { selected: Action -> actions.value = selected }

                allItems.add(DialogUtils.ActionButton(action, corners, onClick))
            }
        }

        allItems
    }

    // True when there is no body, or the body has an empty item list
    val bodyEmpty: LiveData<Boolean> = homeResponse.map {
        // A body whose items list is null counts as not empty, because `isEmpty() == true` is
        // false for a null list.
        it?.data?.claimsHome?.sections?.body == null ||
            it?.data?.claimsHome?.sections?.body?.items?.isEmpty() == true
    }

    init {
        viewModelScope.launchSuspend {
            // Loading is published before the flag check and the fetch, so the screen shows
            // loading for the whole request.
            loadState.value = LoadState.LOADING
            claimsEnabled.value =
                featureToggles.isEnabled(FeatureFlag.CLAIMS_ENABLED)
            val response = claimsRepo.getClaimsHome()
            // The response is stored even when it is null, so the mapped LiveData emits the
            // fallback header and an empty item list.
            homeResponse.value = response
            if (response == null)
                loadState.value = LoadState.ERROR
            else
                loadState.value = LoadState.READY
        }
    }

}
