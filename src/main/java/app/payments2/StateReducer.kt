package app.payments2

import android.content.DialogInterface
import app.directdebit4.ButtonItem
import app.directdebit4.DirectDebitPaymentState
import app.hops2.GoBack
import app.hops2.CloseAppHops
import app.hops2.UiState
import payments.model.PaymentSettingResponse

class StateReducer : (Any?) -> Any? {
    /**
     * The v1 direct debit form's state update that [reduce] makes (DirectDebitPaymentViewModel.reduce); the
     * settings mapping below is made by an instance without one.
     */
    private var kind = 0

    constructor()

    constructor(kind: Int) {
        this.kind = kind
    }

    fun reduce(state: DirectDebitPaymentState): DirectDebitPaymentState = when (kind) {
        // The submit failed (PaymentRetryHandler): the loading ends and the update error shows (ButtonItem). A guess,
        // as no file has the kind: the submit's start (kind 14) is the loading, and ButtonItem is the form's error.
        18 -> state.copy(isLoading = false, event = ButtonItem)
        // The frequency's dates failed to load (PaymentErrorReporter): the wait for the date ends (a guess, as above).
        22 -> state.copy(isFetchingDate = false)
        // PaymentFailureLogger's update after it logs a failure: the frequency rates' wait ends (a guess, as no file
        // has the kind nor launches the handler: the rates are the form's one other fetch with a wait of its own).
        16 -> state.copy(isFetchingFrequencyRate = false)
        // PaymentStateUpdater's update, which logs nothing: the loading ends (a guess, as above).
        20 -> state.copy(isLoading = false)
        // DirectDebitEffectCollector's update after each event: the event is consumed; DirectDebitCallbacks kind 0's
        // before the refresh: the loading starts (guesses, as no file has the kinds).
        6 -> state.copy(event = null)
        8 -> state.copy(isLoading = true)
        else -> throw IllegalArgumentException("kind $kind")
    }

    /**
     * The app hops screen's back (WebViewNavigationAction), as a state update: kind 26 (the web view can go back)
     * posts GoBack, the action that goes back in the web view, and kind 27 posts CloseAppHops, as
     * AppHopsViewModel.onBackPressed does. A guess: no file has the kinds; the actions are AppHopsEffectHandler's.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        // The v1 form's error dialogs' Try again (DirectDebitEffectCollector): the dialog closes (a guess, as above).
        4, 5 -> (state as DialogInterface).dismiss()
        26 -> (state as UiState).copy(pendingAction = GoBack)
        27 -> (state as UiState).copy(pendingAction = CloseAppHops)
        else -> throw IllegalArgumentException("kind $kind")
    }

    /**
     * Throws NullPointerException when data is null.
     */
    fun PaymentSettingResponse.reduce(): List<Block> {
        return data!!.paymentDetails!!.sections!!.run { listOfNotNull(directDebit, selriNia) }.flatMap { it.body?.blocks.orEmpty() }.map {
            Block(
                it.fields.mapNotNull {
                    when {
                        // Icon is checked first, so a block with both icon and value becomes an
                        // Icon.
                        it.icon != null -> {
                            Icon(it.icon)
                        }

                        it.displayValue != null -> {
                            TitleValue(it.displayName.orEmpty(), it.displayValue.orEmpty())
                        }

                        else -> {
                            // Blocks with neither icon nor value are dropped by mapNotNull.
                            null
                        }
                    }
                },
                it.footer?.displayName
            )
        }.filter {
            // A section whose blocks all dropped out is removed: one empty section becomes zero
            // Blocks.
            it.items.isNotEmpty()
        }
    }
}
