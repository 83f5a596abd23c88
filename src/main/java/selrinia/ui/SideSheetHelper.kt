/*
 * Computes side-sheet offsets and margins for either of two edges, and hosts a payment form screen
 * built on the Compose runtime. Every instance method branches on drawerPosition: 0 takes the
 * branches that use the right edge and left margin, and any other value takes the opposite ones,
 * with values read live from the wrapped SideSheetBehavior. SelriNiaPaymentScreen resolves a view
 * model, collects its DirectCreditState and derives form validity. It also wires back handling,
 * form callbacks and two launched effects, keeping each lambda in the composer's slots so it is
 * rebuilt only when its inputs change. handleBack holds the back-press sequence and takes the same
 * six values that the back actions are built from.
 */
package selrinia.ui

import actions.ActionLambda
import adapters.FunctionAdapter
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.adapter.text.BackPressHandler
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import com.google.android.material.sidesheet.SideSheetBehavior
import app.ui2.SelriNiaForm
import composables.KeyboardVisibility
import app.ui2.StateCollector
import composables.ViewModelLookup
import dialogs.DialogPresenter
import dismissals.DismissLambda
import extras.NoExtras
import factories.FactoryProvider
import focus.FocusController
import loading.LoadStatus
import locals.UiLocals
import owners.StoreOwnerLocal
import paymentui.BackAction
import paymentui.DirectCreditState
import paymentui.EventEffect
import paymentui.FormBackAction
import paymentui.StartEffect
import restarts.RestartLambda
import runtime.Effects
import androidx.compose.runtime.Composer
import runtime.SlotMarkers
import runtime.ValueState

/**
 * Holds no state beyond the two constructor values. Every result is recomputed from the behavior's
 * current fields on each call, so it reflects later changes to that behavior.
 */
class SideSheetHelper(
    @JvmField val sideSheetBehavior: SideSheetBehavior<*>,
    @JvmField val drawerPosition: Int
) {

    /**
     * For position 0 the result is n plus o; otherwise it is m minus l_2 minus o, and either
     * result is floored at 0. For example, on the second branch m 1080, l_2 300 and o 16 give 764,
     * while m 200 with the same others gives -116, which is returned as 0.
     */
    fun getMaxOffset(): Int {
        return when (drawerPosition) {
            0 ->
                (sideSheetBehavior.n + sideSheetBehavior.o)
                    .coerceAtLeast(0)
            else ->
                (
                    sideSheetBehavior.m -
                        sideSheetBehavior.l_2 -
                        sideSheetBehavior.o
                    ).coerceAtLeast(0)
        }
    }

    /**
     * Unlike getMaxOffset, this is not floored. Position 0 returns the negation of l_2 plus o, so
     * l_2 300 and o 16 give -316; other positions return m unchanged.
     */
    fun getMinOffset(): Int {
        return when (drawerPosition) {
            0 ->
                -sideSheetBehavior.l_2 - sideSheetBehavior.o
            else -> sideSheetBehavior.m
        }
    }

    /**
     * Adds o beyond the child's right edge for position 0, or subtracts it from the left edge
     * otherwise. It uses the child's current layout bounds, which are zero before the child is
     * laid out.
     */
    fun getInnerEdge(child: View): Int {
        return when (drawerPosition) {
            0 -> child.right + sideSheetBehavior.o
            else -> child.left - sideSheetBehavior.o
        }
    }

    /**
     * Returns 1 for position 0 and 0 for every other position, the reverse of how drawerPosition
     * itself is coded.
     */
    fun getDirection(): Int {
        return when (drawerPosition) {
            0 -> 1
            else -> 0
        }
    }

    /**
     * Writes only one side, so the opposite margin keeps whatever value it already had.
     */
    fun setOuterMargin(layoutParams: ViewGroup.MarginLayoutParams, margin: Int) {
        when (drawerPosition) {
            0 -> layoutParams.leftMargin = margin
            else -> layoutParams.rightMargin = margin
        }
    }

    companion object {
        /**
         * Takes the text, an optional view model, the composer and a changed bit mask. A null
         * model is replaced by one from the current store owner unless bit 1 of changed says
         * defaults were already supplied.
         */
        @JvmStatic
        fun SelriNiaPaymentScreen(
            text: String,
            model: SelriNiaPaymentViewModel?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            // Paired with endRestartGroup at the end. Every begin inside has its matching end on
            // the same path, so adding an early return between them would leave groups unbalanced.
            composerImpl.beginRestartGroup(1369379961)
            var dirty: Int
            // When bits 6 of changed carry nothing about text, the composer compares text: 4 means
            // changed and 2 means same. For example, changed 0 with an unchanged text gives dirty
            // 2.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // For the model the composer is never asked; 0x10 is set whenever changed has no model
            // bits.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val model1: SelriNiaPaymentViewModel?
            if ((dirty and 0x13) == 18 && composerImpl.canSkip()) {
                composerImpl.skipToGroupEnd()
                model1 = model
            } else {
                composerImpl.beginDefaults()
                val resolvedDirty: Int
                // Here the caller's model is used as is, and !! throws NullPointerException if it
                // is null.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    resolvedDirty = dirty and 0x70.inv()
                    model1 = model!!
                } else {
                    // Default view model, resolved from the current store owner.
                    composerImpl.beginGroup(1890788296)
                    // With no owner the screen cannot build a model, so it fails with
                    // IllegalStateException instead of composing.
                    val owner = StoreOwnerLocal.current(composerImpl)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val factory = FactoryProvider.create(owner, composerImpl)
                    composerImpl.beginGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        NoExtras.instance
                    }
                    val resolvedModel = ViewModelLookup.get(
                        SelriNiaPaymentViewModel::class.java, owner, factory, extras, composerImpl
                    )
                    // These two ends close the two groups opened in this branch, innermost first.
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                    model1 = resolvedModel as SelriNiaPaymentViewModel
                    // Both branches clear bits 0x70 of dirty. The only later use of resolvedDirty
                    // masks bits 0xe, which hold the text state.
                    resolvedDirty = dirty and 0x70.inv()
                }
                composerImpl.endDefaults()
                val focusManager = composerImpl.consume(UiLocals.focusManager) as FocusController
                val keyboardState = KeyboardVisibility.state(composerImpl)
                // The cast throws ClassCastException unless the consumed value is a
                // SelriNiaPaymentActivity, so this screen works only inside that activity.
                val activity = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as SelriNiaPaymentActivity

                composerImpl.beginReplaceGroup(1054138922)
                val activityChanged = composerImpl.changed(activity)
                // rememberedValue returns the slot's stored object, and SlotMarkers.empty marks a
                // slot never written. The finish action is therefore created on first composition
                // and again only when activity changes.
                var finishAction = composerImpl.rememberedValue()
                val empty = SlotMarkers.empty
                if (activityChanged || finishAction === empty) {
                    finishAction = ActionLambda(25, activity)
                    composerImpl.updateRememberedValue(finishAction)
                }
                val onFinish = finishAction as () -> Unit
                composerImpl.endReplaceGroup()

                // Every later read of state.value casts to DirectCreditState. Each read takes the
                // current value, so reads taken at different points in this pass can differ.
                val state = StateCollector.collect(model1.uiState, composerImpl)
                val status = (state.value as DirectCreditState).status
                val bsb = (state.value as DirectCreditState).bsb
                val accountNumber = (state.value as DirectCreditState).accountNumber

                // Form is valid when both inputs match their patterns and the status is ready.
                composerImpl.beginReplaceGroup(1054143926)
                // The non-short-circuit or makes every changed call run on every pass, so each
                // stored comparison value stays current even when an earlier one already reported
                // a change.
                val inputsChanged = composerImpl.changed(status) or composerImpl.changed(bsb) or
                    composerImpl.changed(accountNumber)
                var validity = composerImpl.rememberedValue()
                if (inputsChanged || validity === empty) {
                    val value = state.value as DirectCreditState
                    val accountNumberText = value.accountNumber
                    // Both patterns are dereferenced with !!, so a null pattern throws
                    // NullPointerException whenever validity is recomputed.
                    val accountNumberPattern = value.accountNumberPattern!!
                    val accountNumberMatches = accountNumberPattern.d(accountNumberText)
                    val bsbPattern = value.bsbPattern!!
                    val bsbMatches = bsbPattern.d(value.bsb)
                    // For example, both d calls true and status Ready give true. Both true with
                    // any other status gives false, and either call false gives false without
                    // looking at status.
                    validity = if (accountNumberMatches && bsbMatches) {
                        value.status == LoadStatus.Ready
                    } else {
                        false
                    }
                    composerImpl.updateRememberedValue(validity)
                }
                val isValid = validity as Boolean
                composerImpl.endReplaceGroup()

                // && binds tighter than ||, so this is (hasChanges and isValid) or isLoading. For
                // example, no changes while loading still gives true, so the back press is
                // intercepted during loading.
                val backEnabled = (state.value as DirectCreditState).hasChanges && isValid ||
                    (state.value as DirectCreditState).isLoading

                composerImpl.beginReplaceGroup(1054180169)
                // The back action captures six values and is rebuilt when any of them changes.
                // isValid is compared with changedFlag because it is a Boolean.
                val backChanged = composerImpl.changed(state) or composerImpl.changed(keyboardState) or
                    composerImpl.changedInstance(focusManager) or composerImpl.changedFlag(isValid) or
                    composerImpl.changed(activity) or composerImpl.changed(onFinish)
                var backAction = composerImpl.rememberedValue()
                if (backChanged || backAction === empty) {
                    backAction = BackAction(focusManager, isValid, activity, onFinish, state, keyboardState)
                    composerImpl.updateRememberedValue(backAction)
                }
                val onBack = backAction as () -> Unit
                composerImpl.endReplaceGroup()
                BackPressHandler.handle(backEnabled, onBack, composerImpl, 0, 0)

                composerImpl.beginReplaceGroup(1054181806)
                // When showForm is false, no form is composed, but the back handler above and the
                // effects below still run.
                if ((state.value as DirectCreditState).showForm) {
                    val value = state.value as DirectCreditState

                    composerImpl.beginReplaceGroup(1054188003)
                    // Each of the three input callbacks is a bound reference to model1. It is
                    // rebuilt only when changedInstance sees a different model object, and the
                    // three groups differ only in the member they bind.
                    val numberModelChanged = composerImpl.changedInstance(model1)
                    var numberCallback = composerImpl.rememberedValue()
                    if (numberModelChanged || numberCallback === empty) {
                        numberCallback = model1::onNumberChange
                        composerImpl.updateRememberedValue(numberCallback)
                    }
                    composerImpl.endReplaceGroup()

                    composerImpl.beginReplaceGroup(1054189729)
                    val nameModelChanged = composerImpl.changedInstance(model1)
                    var nameCallback = composerImpl.rememberedValue()
                    if (nameModelChanged || nameCallback === empty) {
                        nameCallback = model1::onNameChange
                        composerImpl.updateRememberedValue(nameCallback)
                    }
                    composerImpl.endReplaceGroup()

                    composerImpl.beginReplaceGroup(1054191360)
                    val bsbModelChanged = composerImpl.changedInstance(model1)
                    var bsbCallback = composerImpl.rememberedValue()
                    if (bsbModelChanged || bsbCallback === empty) {
                        bsbCallback = model1::onBsbChange
                        composerImpl.updateRememberedValue(bsbCallback)
                    }
                    composerImpl.endReplaceGroup()

                    composerImpl.beginReplaceGroup(1054183961)
                    // These are the same six inputs the back action uses, so the form's back
                    // lambda and the system back lambda are always rebuilt together.
                    val formBackChanged = composerImpl.changed(state) or composerImpl.changed(keyboardState) or
                        composerImpl.changedInstance(focusManager) or composerImpl.changedFlag(isValid) or
                        composerImpl.changed(activity) or composerImpl.changed(onFinish)
                    var formBackAction = composerImpl.rememberedValue()
                    if (formBackChanged || formBackAction === empty) {
                        formBackAction = FormBackAction(focusManager, isValid, activity, onFinish, state, keyboardState)
                        composerImpl.updateRememberedValue(formBackAction)
                    }
                    composerImpl.endReplaceGroup()

                    val onFormBack = formBackAction as () -> Unit
                    val onNameChange = nameCallback as (String) -> Unit
                    val onBsbChange = bsbCallback as (String) -> Unit
                    val onNumberChange = numberCallback as (String) -> Unit

                    composerImpl.beginReplaceGroup(1054193063)
                    val formModelChanged = composerImpl.changedInstance(model1)
                    var formAction = composerImpl.rememberedValue()
                    if (formModelChanged || formAction === empty) {
                        formAction = ActionLambda(26, model1)
                        composerImpl.updateRememberedValue(formAction)
                    }
                    val onFormAction = formAction as () -> Unit
                    composerImpl.endReplaceGroup()

                    // The eighth argument is passed as null. The final 0 passes no changed bits to
                    // the form.
                    SelriNiaForm.content(
                        value, focusManager, isValid, onFormBack, onNameChange, onBsbChange, onNumberChange, null,
                        onFormAction, composerImpl, 0
                    )
                }
                composerImpl.endReplaceGroup()

                // event is the first argument to Effects.launch, together with a remembered block
                // that captures model1, state and activity.
                val event = (state.value as DirectCreditState).event
                composerImpl.beginReplaceGroup(1054199660)
                val eventChanged = composerImpl.changed(state) or composerImpl.changed(activity) or
                    composerImpl.changedInstance(model1)
                var eventEffect = composerImpl.rememberedValue()
                if (eventChanged || eventEffect === empty) {
                    eventEffect = EventEffect(model1, state, activity, null)
                    composerImpl.updateRememberedValue(eventEffect)
                }
                val eventBlock = eventEffect as Function2<*, *, *>
                composerImpl.endReplaceGroup()
                Effects.launch(composerImpl, event, eventBlock)

                composerImpl.beginReplaceGroup(1054248820)
                val startChanged = composerImpl.changed(state) or composerImpl.changed(activity) or
                    // This term is true when text was recorded as changed (value 4), so a new text
                    // rebuilds the start block; with dirty 2 the term is false.
                    composerImpl.changedInstance(model1) or ((resolvedDirty and 0xe) == 4)
                var startEffect = composerImpl.rememberedValue()
                if (startChanged || startEffect === empty) {
                    startEffect = StartEffect(activity, model1, text, state, null)
                    composerImpl.updateRememberedValue(startEffect)
                }
                val startBlock = startEffect as Function2<*, *, *>
                composerImpl.endReplaceGroup()
                // model1 is passed as the first argument, while the block captures activity,
                // model1, text and state.
                Effects.launch(composerImpl, model1, startBlock)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda stores text, the resolved model1 and the original changed, so
                // a rerun starts with the model already chosen.
                scope.block = RestartLambda(text, model1, changed, 2)
            }
        }

        // Back press: ignored while loading, clears focus while the keyboard is shown,
        // asks for confirmation when there are valid changes, otherwise runs onFinish.
        @JvmStatic
        fun handleBack(
            focusManager: FocusController,
            isValid: Boolean,
            activity: SelriNiaPaymentActivity,
            onFinish: () -> Unit,
            state: ValueState<*>,
            keyboardState: ValueState<*>
        ) {
            // Loading is checked first, so while loading nothing happens at all, even if the
            // keyboard is showing.
            if ((state.value as DirectCreditState).isLoading) {
                return
            }
            // With the keyboard shown, the only action is the focus call below; no dialog opens
            // and onFinish is not run.
            if (keyboardState.value as Boolean) {
                (focusManager as androidx.compose.ui.focus.b_2).b(true)
                return
            }
            // The dialog appears only when there are changes and isValid is true. With changes but
            // an invalid form, the code falls through to onFinish directly.
            if ((state.value as DirectCreditState).hasChanges && isValid) {
                val presenter = activity.dialogPresenter()
                val title = activity.getString(R.string.member_detail_unsaved_title)
                val message = activity.getString(R.string.member_detail_unsaved_message)
                val positiveText = activity.getString(R.string.extend_cover_exit_confirm)
                val negativeText = activity.getString(R.string.member_detail_unsaved_discard)
                // onFinish is wrapped in FunctionAdapter and handed to the dialog, so in this path
                // finishing is left to the dialog instead of happening here.
                DialogPresenter.show(
                    presenter, title, message, positiveText, null, DismissLambda(13), negativeText, R.color.member_detail_discard_color,
                    FunctionAdapter(onFinish, 6), null, null, null, 1800
                )
                return
            }
            // Reached when not loading, with the keyboard hidden and no valid changes.
            onFinish.invoke()
        }
    }
}
