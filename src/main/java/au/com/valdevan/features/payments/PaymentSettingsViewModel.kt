/*
 * Turns the repository's cached payment settings into separate observable values for two sections,
 * selriNia and direct debit. Each section gets a visibility flag, a heading field, an action list
 * and a block list. The visibility flags depend on both paymentSettings and loadState; the other
 * values depend on paymentSettings alone. fetchPaymentSettings, called from a coroutine, moves
 * loadState through LOADING to READY or ERROR. onActionClick and the alert LiveData carry one-off
 * navigation and message events to the screen.
 */
package au.com.valdevan.features.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import au.com.valdevan.R
import au.com.valdevan.common.widget.AlertView.AlertType
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Block
import au.com.valdevan.domain.model.Field

import app.benefits.header.LoadState
import app.resource.AndroidResources as AndroidResource
import app.ui.SingleEventLiveData as EventLiveData
import app.remote.content.PaymentRepository

import q.m.l

class PaymentSettingsViewModel(
    private val paymentRepository: PaymentRepository,
    private val resourceProvider: AndroidResource
) : ViewModel() {
    /**
     * Kept private and writable; alerts exposes it as read-only LiveData, while mutableAlerts
     * below hands out the writable object itself.
     */
    private val alertEvents = EventLiveData<Event>()
    val alerts: LiveData<Event> = alertEvents

    val loadState = l<LoadState>()
    val paymentSettings = paymentRepository.cachedPaymentSetting

    // A section is visible only once it exists and loading has finished.
    val selriNiaVisible = object : l<Boolean>(paymentSettings, loadState) {
        // Each safe call stops at the first null, so a missing response, data, details or sections
        // object gives false just as an absent section does; for example, sections present with
        // selriNia null gives false even when loadState is READY.
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.selriNia != null &&
                    loadState.f() == LoadState.READY
    }
    /**
     * Same rule as selriNiaVisible, applied to the direct debit section.
     */
    val directDebitVisible = object : l<Boolean>(paymentSettings, loadState) {
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.directDebit != null &&
                    loadState.f() == LoadState.READY
    }

    /**
     * Built from paymentSettings only, so unlike the visibility flags it can hold a heading while
     * loading or after an error, and it is null whenever any link of the chain is null.
     */
    val selriNiaHeading = object : l<Field>(paymentSettings) {
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.selriNia?.heading?.fields?.header
    }
    val selriNiaActions = object : l<List<Action>>(paymentSettings) {
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.selriNia?.actions
    }
    val selriNiaBlocks = object : l<List<Block>>(paymentSettings) {
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.selriNia?.body?.blocks
    }

    val directDebitHeading = object : l<Field>(paymentSettings) {
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.directDebit?.heading?.fields?.header
    }
    val directDebitActions = object : l<List<Action>>(paymentSettings) {
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.directDebit?.actions
    }
    val directDebitBlocks = object : l<List<Block>>(paymentSettings) {
        override fun f() =
            paymentSettings.f()?.data?.paymentDetails?.sections?.directDebit?.body?.blocks
    }
    /**
     * Lazy, so the string resource is read only on the first access through pendingUpdateAlert;
     * every later access returns that same ShowMessage instance.
     */
    private val updatedAlert by lazy {
        Event.ShowMessage(
            resourceProvider.getString(R.string.payments_updatedAlert_description),
            AlertType.NOTICE
        )
    }

    val navigationEvents = EventLiveData<Action>()

    val repository get() = paymentRepository
    val settings get() = paymentSettings
    val mutableAlerts get() = alertEvents
    val pendingUpdateAlert get() = updatedAlert

    /** Loads the payment details; no answer (no endpoint, a failed call) shows the error state. */
    suspend fun fetchPaymentSettings() {
        // LOADING is set before the suspending call, so both visibility flags read false during
        // the fetch; the returned value is only tested against null, and what the sections show is
        // read from paymentSettings.
        loadState.value = LoadState.LOADING
        loadState.value = if (paymentRepository.fetchPaymentDetails() != null) LoadState.READY else LoadState.ERROR
    }

    /** An entry of a section: the fragment hands it to MainActivity's navigation handler. */
    fun onActionClick(action: Action) {
        navigationEvents.value = action
    }

    /**
     * Dismissed carries no data; ShowMessage carries the text to show and its AlertType, as in
     * updatedAlert, which uses NOTICE.
     */
    sealed class Event {
        object Dismissed : Event()
        data class ShowMessage(val body: String, val alertType: AlertType) :
            Event()
    }
}
