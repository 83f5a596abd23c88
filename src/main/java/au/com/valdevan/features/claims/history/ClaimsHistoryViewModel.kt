/*
 * Loads the claims history when created and turns each response into list rows. Each section gives
 * one header, then one claim row per item carrying its texts, status, action, corner style and a
 * click callback. loadState and actions are exposed for the screen.
 */
package au.com.valdevan.features.claims.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coroutines.core.CoroutineLauncher
import au.com.valdevan.common.ListItem
import app.benefits.header.LoadState
import au.com.valdevan.common.ui.Corner
import au.com.valdevan.common.ui.Corners
import app.ui.SingleEventLiveData as EventLiveData
import app.priterix.ClaimsRepository
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimsHistoryResponse

class ClaimsHistoryViewModel(
	val claimsRepo: ClaimsRepository
) : ViewModel() {

	val loadState = MutableLiveData<LoadState>()
	val actions = EventLiveData<Action>()

	val historyResponse = MutableLiveData<ClaimsHistoryResponse?>()
	val items: LiveData<List<ListItem>> = historyResponse.map {
		val list = mutableListOf<ListItem>()
		// A null response or missing sections gives an empty list.
		it?.data?.claims?.sections?.forEach { section ->
			list += ListItem.Header(section.heading?.displayValue)
			section.items?.mapIndexed { z, item ->
				val corners = when {
					section.items.size == 1 -> Corners(Corner.ALL, false)
					z == section.items.size - 1 -> Corners(Corner.BOTTOM, false)
					z == 0 -> Corners(Corner.TOP, true)
					else -> Corners(Corner.NONE, true)
				}
				list += ListItem.Row.Claim(
					ListItem.ClaimItem(
						title = item.title?.displayValue ?: "",
						subtitle = item.subtitle?.displayValue ?: "",
						fields = item.fields,
						icon = item.status?.icon ?: "",
						status = item.status,
						action = item.action,
						corners = corners,
						clickHandler = SectionCallback(section, this, list)
					),
					null
				)
			}
		}
		list
	}

	init {
		// Runs in viewModelScope, so the load is cancelled when the view model is cleared.
		CoroutineLauncher.launch(viewModelScope, null, null, LoadClaimsHistory(this, null), 3)
	}
}
