/*
 * A splash-screen view model built from four repositories that exposes an alert stream and keeps a
 * private event stream.
 */
package au.com.valdevan.features.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.valdevan.data.repository.PaymentRepository
import au.com.valdevan.data.repository.RewardsRepository
import au.com.valdevan.data.repository.ServiceRepository
import au.com.valdevan.data.repository.WhatsNewRepository
import au.com.valdevan.domain.model.Alert
import au.com.valdevan.features.alert.AlertType
import app.ui.SingleEventLiveData as EventLiveData

internal class ServiceDiscoveryModel(
    repository: ServiceRepository,
    whatsNewRepo: WhatsNewRepository,
    paymentRepo: PaymentRepository,
    rewardsRepo: RewardsRepository
) : ViewModel() {
    /**
     * Created on first read. Each value pairs an AlertType with an Alert that may be null.
     */
    internal val alertLiveData by lazy {
        MutableLiveData<Pair<AlertType, Alert?>>()
    }

    /**
     * Private, so only this model can post to it. It carries Unit, so only the fact that an event
     * happened matters.
     */
    private val serviceEvents = EventLiveData<Unit>()
}
