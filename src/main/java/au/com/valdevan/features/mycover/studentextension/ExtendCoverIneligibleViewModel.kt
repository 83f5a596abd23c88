/*
 * Exposes the ineligible screen's event stream to the fragment as read-only LiveData and keeps the
 * mutable source private. The repository is held as appRepo.
 */
package au.com.valdevan.features.mycover.studentextension

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.priterix.AppDataManager as AppRepository
import app.core.common.feature.cover.extension.ExtendCoverIneligibleEvent
import app.ui.SingleEventLiveData as EventLiveData

class ExtendCoverIneligibleViewModel(
    val appRepo: AppRepository
) : ViewModel() {
    private val _events = EventLiveData<ExtendCoverIneligibleEvent>()
    val events: LiveData<ExtendCoverIneligibleEvent> = _events
}
