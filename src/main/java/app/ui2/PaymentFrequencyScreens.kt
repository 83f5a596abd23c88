/*
 * Renders three composables that each wrap their body in a restart group, compare their parameters
 * with the previous composition to build a dirty mask, and skip the body when that mask shows
 * nothing changed. PaymentFrequencyScreen collects the view model's flows, remembers one callback
 * per view-model handler, shows the frequency picker when the state asks for it, draws the content
 * and launches effects for one-off events and for startup. TitledBody puts a title and a message
 * into a list row. MemberSwitchScreen builds a scaffold whose edit action, message host and body
 * share remembered state. Each function ends by giving its restart scope a block built from its
 * own arguments.
 */
package app.ui2

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity
import app.appbar.AppBarLambdas
import app.base2.BackPressHandler
import app.bodytext.BodyRestart
import app.claims.preview2.EditActionLambda
import app.dialog.DialogManager
import app.directdebit.FrequencySelectionCallback
import app.directdebit.PaymentFrequencyContent
import app.directdebit.PaymentFrequencyEventHandler
import app.directdebit.PaymentFrequencyStartup
import app.directdebit.PaymentFrequencyState
import app.directdebit.PaymentFrequencyViewModel
import app.directdebit4.FrequencyPicker
import app.lambdas.ComposableLambdas
import app.memberdetail.MemberSwitchBody
import app.memberdetail.MemberSwitchState
import app.memberdetail.SwitchMessageEffect
import app.modifier.BaseModifier
import app.modifier.ModifierChain
import app.navigation2.Navigator
import app.picker.DialogPicker
import app.platform.PlatformLocals
import app.restart.ScreenRestart
import androidx.compose.runtime.Composer
import app.runtime.ComposeFunctions
import app.runtime.MutableIntValue
import app.runtime.RememberSentinel
import app.support3.MemberSwitchRestart
import app.text2.TextLambdas
import app.ui.cards2.HostLambdas
import app.ui.compose.ListRows
import app.ui.compose.MessageHostState
import app.ui.compose.ScreenScaffold
import app.ui.compose.TopBarDefaults
import app.ui.compose.TopBarStates
import app.units.ScreenDensity
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate

/**
 * Each parameter owns a three-bit slot in changed and dirty, starting above bit 0:
 * onWebLinkClicked uses 2/4, viewModel 16/32, navigator 128/256, dialogManager 1024/2048 and
 * showDialogPicker 8192/16384. The larger value of each pair means the instance differs from the
 * last composition.
 */
fun PaymentFrequencyScreen(
    onWebLinkClicked: (String) -> Unit,
    viewModel: PaymentFrequencyViewModel,
    navigator: Navigator,
    dialogManager: DialogManager,
    showDialogPicker: DialogPicker,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1240934372)

    var dirty: Int
    // A slot that is already non-zero in changed is settled by the caller, so it is copied as is
    // rather than compared again.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(onWebLinkClicked)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(viewModel)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(navigator)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(dialogManager)) 2048 else 1024
    }
    val dirtyAll = if ((changed and 24576) == 0) {
        dirty or if (composerImpl.changedInstance(showDialogPicker)) 16384 else 8192
    } else {
        dirty
    }

    // 9363 selects bit 0 and the unchanged value of every slot, so equality with 9362 holds only
    // when all five parameters compared equal and bit 0 is clear. Even then the body is skipped
    // only if the composer allows skipping.
    if ((dirtyAll and 9363) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The composition local must hold a FragmentActivity, or the cast fails. The activity is
        // used only by the event handler below.
        val activity = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as FragmentActivity

        // Each flow is collected into a State holder whose value is read later through casts, so
        // uiState must hold a PaymentFrequencyState and the other two must hold Booleans.
        val uiState = StateCollectors.collectAsState(viewModel.uiState, composerImpl)
        val loadingState = StateCollectors.collectAsState(viewModel.isLoading, composerImpl)
        val busyState = StateCollectors.collectAsState(viewModel.isBusy, composerImpl)
        // Each frequency string becomes a rate whose first two fields are that same string and
        // whose description is null. For example, ["Monthly", "Weekly"] yields two rates in that
        // order.
        val frequencyRates = ((uiState.value as PaymentFrequencyState).frequencies as Iterable<String>).map { frequency ->
            PaymentFrequencyRate(frequency, frequency, description = null)
        }

        // This remember pattern repeats below. The stored slot is reused unless the view model
        // instance changed or nothing has been stored yet; in either of those cases a fresh bound
        // reference replaces it. Start and end calls must stay paired, because slots are matched
        // by group position.
        composerImpl.startReplaceGroup(-136796810)
        val backChanged = composerImpl.changedInstance(viewModel)
        var backCallback = composerImpl.rememberedValue()
        val empty = RememberSentinel.empty
        if (backChanged || backCallback === empty) {
            backCallback = viewModel::onBackPressed
            composerImpl.updateRememberedValue(backCallback)
        }
        val onBack = backCallback as () -> Unit
        composerImpl.endReplaceGroup()
        // This back handler and the onBackClick passed to the content each remember their own
        // bound reference to the same onBackPressed.
        BackPressHandler.handle(false, onBack, composerImpl, 0, 1)

        // The outer group wraps the conditional, so the picker's two remembered slots, present
        // only while showFrequencySheet is true, do not shift the slots of the callbacks that
        // follow.
        composerImpl.startReplaceGroup(-136795445)
        if ((uiState.value as PaymentFrequencyState).showFrequencySheet) {
            composerImpl.startReplaceGroup(-136792392)
            val hideChanged = composerImpl.changedInstance(viewModel)
            var hideCallback = composerImpl.rememberedValue()
            if (hideChanged || hideCallback === empty) {
                hideCallback = viewModel::onHideFrequency
                composerImpl.updateRememberedValue(hideCallback)
            }
            val onHide = hideCallback as () -> Unit
            composerImpl.endReplaceGroup()
            // selectedRate is null when no rate matches selectedFrequency, for example when that
            // value is not in the frequencies list. In that case the picker receives null.
            val selectedRate = frequencyRates.firstOrNull {
                it.frequency == (uiState.value as PaymentFrequencyState).selectedFrequency
            }
            composerImpl.startReplaceGroup(-136785170)
            val selectChanged = composerImpl.changedInstance(viewModel)
            var selectCallback = composerImpl.rememberedValue()
            if (selectChanged || selectCallback === empty) {
                // The selection callback wraps the view model and is rebuilt under the same rule
                // as the bound references above.
                selectCallback = FrequencySelectionCallback(viewModel, 0)
                composerImpl.updateRememberedValue(selectCallback)
            }
            val onSelect = selectCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            FrequencyPicker.show(onHide, false, frequencyRates, selectedRate, onSelect, null, composerImpl, 48)
        }
        composerImpl.endReplaceGroup()

        val currentState = uiState.value as PaymentFrequencyState
        val isLoading = loadingState.value as Boolean
        val isBusy = busyState.value as Boolean

        composerImpl.startReplaceGroup(-136777898)
        val backChanged2 = composerImpl.changedInstance(viewModel)
        var backCallback2 = composerImpl.rememberedValue()
        if (backChanged2 || backCallback2 === empty) {
            backCallback2 = viewModel::onBackPressed
            composerImpl.updateRememberedValue(backCallback2)
        }
        val onBackClick = backCallback2 as () -> Unit
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-136776197)
        val frequencyChanged = composerImpl.changedInstance(viewModel)
        var frequencyCallback = composerImpl.rememberedValue()
        if (frequencyChanged || frequencyCallback === empty) {
            frequencyCallback = viewModel::onFrequencyClicked
            composerImpl.updateRememberedValue(frequencyCallback)
        }
        val onFrequencyClick = frequencyCallback as () -> Unit
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-136774506)
        val nextChanged = composerImpl.changedInstance(viewModel)
        var nextCallback = composerImpl.rememberedValue()
        if (nextChanged || nextCallback === empty) {
            nextCallback = viewModel::onNextClicked
            composerImpl.updateRememberedValue(nextCallback)
        }
        val onNextClick = nextCallback as () -> Unit
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-136772541)
        val dateChanged = composerImpl.changedInstance(viewModel)
        var dateCallback = composerImpl.rememberedValue()
        if (dateChanged || dateCallback === empty) {
            dateCallback = viewModel::onSelectPaymentDateClicked
            composerImpl.updateRememberedValue(dateCallback)
        }
        val onSelectPaymentDateClick = dateCallback as () -> Unit
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-136770602)
        val linkChanged = composerImpl.changedInstance(viewModel)
        var linkCallback = composerImpl.rememberedValue()
        if (linkChanged || linkCallback === empty) {
            linkCallback = viewModel::onLinkClicked
            composerImpl.updateRememberedValue(linkCallback)
        }
        val onLinkClick = linkCallback as Function1<*, *>
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-136769033)
        val closeChanged = composerImpl.changedInstance(viewModel)
        var closeCallback = composerImpl.rememberedValue()
        if (closeChanged || closeCallback === empty) {
            closeCallback = viewModel::onCloseClicked
            composerImpl.updateRememberedValue(closeCallback)
        }
        val onCloseClick = closeCallback as () -> Unit
        composerImpl.endReplaceGroup()

        // The content gets the state snapshot, both flags and six remembered callbacks. Because
        // each callback keeps its instance while the view model stays the same, the content sees
        // the same lambdas across recompositions.
        PaymentFrequencyContent.Content(
            currentState,
            isLoading,
            isBusy,
            onBackClick,
            onCloseClick,
            onFrequencyClick,
            onSelectPaymentDateClick,
            onNextClick,
            onLinkClick,
            null,
            composerImpl,
            0
        )

        // The event read from the current state becomes the key of the effect below.
        val event = (uiState.value as PaymentFrequencyState).event
        composerImpl.startReplaceGroup(-136764493)
        // Re-run the event handler when any captured input changes; the dirty bits cover the two lambdas.
        val eventInputsChanged = composerImpl.changed(uiState) or composerImpl.changedInstance(navigator) or
            composerImpl.changedInstance(activity) or composerImpl.changedInstance(dialogManager) or
            composerImpl.changedInstance(viewModel) or ((dirtyAll and 0xe000) == 16384) or
            ((dirtyAll and 0xe) == 4)
        var eventHandler = composerImpl.rememberedValue()
        if (eventInputsChanged || eventHandler === empty) {
            // The handler captures the uiState holder itself rather than a snapshot, together with
            // the navigator, activity, dialog manager, picker, view model and link callback.
            eventHandler = PaymentFrequencyEventHandler(
                uiState, navigator, activity, dialogManager, showDialogPicker, viewModel, onWebLinkClicked, null
            )
            composerImpl.updateRememberedValue(eventHandler)
        }
        val handleEvent = eventHandler as Function2<*, *, *>
        composerImpl.endReplaceGroup()
        // The effect is keyed on the current event and runs the remembered handler as its body.
        ComposeFunctions.launchEffect(composerImpl, event, handleEvent)

        composerImpl.startReplaceGroup(-136687379)
        val startupChanged = composerImpl.changedInstance(viewModel)
        var startup = composerImpl.rememberedValue()
        if (startupChanged || startup === empty) {
            startup = PaymentFrequencyStartup(viewModel, null)
            composerImpl.updateRememberedValue(startup)
        }
        val startupEffect = startup as Function2<*, *, *>
        composerImpl.endReplaceGroup()
        // This effect is keyed on the view model instance, unlike the event-keyed effect above.
        ComposeFunctions.launchEffect(composerImpl, viewModel, startupEffect)
    }

    // When a scope is returned, its block becomes a ScreenRestart built from the same arguments
    // and the original changed value, not from dirty.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ScreenRestart(onWebLinkClicked, viewModel, navigator, dialogManager, showDialogPicker, changed, 2)
    }
}

/**
 * title occupies the 2/4 slot and message the 16/32 slot. Both strings are compared by value with
 * changed, not by instance.
 */
public fun TitledBody(title: String, message: String, composer: Composer, changed: Int) {
   val composerImpl = composer as Composer
   composerImpl.startRestartGroup(526385026)
   val dirty: Int
   if ((changed and 6) == 0) {
      dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
   } else {
      dirty = changed
   }

   val dirtyWithMessage: Int
   if ((changed and 48) == 0) {
      dirtyWithMessage = dirty or if (composerImpl.changed(message)) 32 else 16
   } else {
      dirtyWithMessage = dirty
   }

   // 19 covers bit 0 and both unchanged values, so 18 means neither string changed and bit 0 is
   // clear.
   if ((dirtyWithMessage and 19) == 18 && composerImpl.skipping) {
      composerImpl.skipToGroupEnd()
   } else {
      // The message lambda goes in the row's first slot and the title lambda in its third. Each is
      // remembered under its own fixed key and captures the current string.
      ListRows.row(
         ComposableLambdas.remember(963778656, TextLambdas(message, 28), composerImpl),
         null,
         ComposableLambdas.remember(15726690, TextLambdas(title, 29), composerImpl),
         null,
         null,
         null,
         null,
         0.0f,
         0.0f,
         composerImpl,
         390,
         506
      )
   }

   val endRestartGroup = composerImpl.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.block = BodyRestart(changed, 2, title, message)
   }
}

/**
 * The slots run state 2/4, switchEnabled 16/32, onSwitchClick 128/256, onBackPress 1024/2048,
 * onEditMember 8192/16384 and onRetry 65536/131072. state is compared by value and switchEnabled
 * with changedBoolean.
 */
public fun MemberSwitchScreen(
   state: MemberSwitchState,
   switchEnabled: Boolean,
   onSwitchClick: () -> Unit,
   onBackPress: () -> Unit,
   onEditMember: (String) -> Unit,
   onRetry: () -> Unit,
   modifier: ModifierChain,
   composer: Composer,
   changed: Int
) {
   val composerImpl = composer as Composer
   composerImpl.startRestartGroup(-1459894627)
   var dirty: Int
   if ((changed and 6) == 0) {
      dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
   } else {
      dirty = changed
   }

   if ((changed and 48) == 0) {
      dirty = dirty or if (composerImpl.changedBoolean(switchEnabled)) 32 else 16
   }
   if ((changed and 384) == 0) {
      dirty = dirty or if (composerImpl.changedInstance(onSwitchClick)) 256 else 128
   }
   if ((changed and 3072) == 0) {
      dirty = dirty or if (composerImpl.changedInstance(onBackPress)) 2048 else 1024
   }
   if ((changed and 24576) == 0) {
      dirty = dirty or if (composerImpl.changedInstance(onEditMember)) 16384 else 8192
   }
   // OR-ing 0x180000 always fills the modifier slot, so modifier is never compared and never
   // prevents skipping.
   val dirtyAll = (if ((0x30000 and changed) == 0) {
      dirty or if (composerImpl.changedInstance(onRetry)) 131072 else 65536
   } else {
      dirty
   }) or 0x180000

   val resolvedModifier: ModifierChain
   // 0x92493 selects bit 0 and the unchanged value of all seven slots, and 599186 is that mask
   // without bit 0. Skipping therefore needs six unchanged parameters, a clear bit 0 and a
   // composer that allows it.
   if ((0x92493 and dirtyAll) == 599186 && composerImpl.skipping) {
      composerImpl.skipToGroupEnd()
      // On the skip path the caller's modifier is kept; on the composing path BaseModifier is
      // used. Whichever is chosen is what the body and the restart block receive.
      resolvedModifier = modifier
   } else {
      resolvedModifier = BaseModifier
      composerImpl.startReplaceGroup(988760280)
      var hostState = composerImpl.rememberedValue()
      val empty = RememberSentinel.empty
      // The message host has no keys, so one instance lasts as long as this group. The switch
      // message effect and the host lambda share it.
      if (hostState === empty) {
         hostState = MessageHostState()
         composerImpl.updateRememberedValue(hostState)
      }
      val messageHostState = hostState as MessageHostState
      composerImpl.endReplaceGroup()

      val defaultSize = TopBarDefaults.defaultSize
      val scrollBehavior = TopBarDefaults.scrollBehavior(TopBarStates.rememberState(composerImpl), composerImpl, 2)

      composerImpl.startReplaceGroup(988764901)
      var sizeValue = composerImpl.rememberedValue()
      if (sizeValue === empty) {
         // The int state starts at 0 and is shared. EditActionLambda receives the state itself,
         // while MemberSwitchBody receives its value converted to dp with the current density at
         // this composition.
         sizeValue = ComposeFunctions.mutableIntState(0)
         composerImpl.updateRememberedValue(sizeValue)
      }
      val sizeState = sizeValue as MutableIntValue
      composerImpl.endReplaceGroup()
      val sizeDp = (composerImpl.consume(PlatformLocals.localDensity) as ScreenDensity).toDpValue(sizeState.getIntValue())

      val switchMessage = StringResources.stringResource(composerImpl, 2132017781)
      val loading = state.loading
      // canEdit is recomputed only when loading, selectedMember or editable changes. With loading
      // false, a non-null member and editable true it is true; any loading or a missing member
      // makes it false.
      composerImpl.startReplaceGroup(988771682)
      val loadingChanged = composerImpl.changedBoolean(loading)
      val selectedMember = state.selectedMember
      val memberChanged = loadingChanged or composerImpl.changed(selectedMember)
      val editable = state.editable
      val editInputsChanged = memberChanged or composerImpl.changedBoolean(editable)
      var canEdit = composerImpl.rememberedValue()
      if (editInputsChanged || canEdit === empty) {
         canEdit = !state.loading && selectedMember != null && editable
         composerImpl.updateRememberedValue(canEdit)
      }
      val showEdit = canEdit as Boolean
      composerImpl.endReplaceGroup()

      composerImpl.startReplaceGroup(988777472)
      // (dirtyAll and 0x70) == 32 means switchEnabled's slot marked it as changed. The effect body
      // is therefore rebuilt when that flag or the resolved message string changes.
      val messageInputsChanged = ((dirtyAll and 0x70) == 32) or composerImpl.changed(switchMessage)
      var messageEffect = composerImpl.rememberedValue()
      if (messageInputsChanged || messageEffect === empty) {
         messageEffect = SwitchMessageEffect(switchEnabled, messageHostState, switchMessage, null)
         composerImpl.updateRememberedValue(messageEffect)
      }
      val showSwitchMessage = messageEffect as Function2<*, *, *>
      composerImpl.endReplaceGroup()
      // The effect is keyed on switchEnabled and runs with the flag, host state and message it was
      // built with.
      ComposeFunctions.launchEffect(composerImpl, switchEnabled, showSwitchMessage)

      val backgroundColor = ColorResources.colorResource(composerImpl, R.color.screen_background)
      // Each slot lambda is remembered under its own key with the values it captures. The body
      // lambda gets the dp size, the resolved modifier, the scroll behaviour, the state, and the
      // switch and retry callbacks.
      ScreenScaffold.scaffold(
         null,
         ComposableLambdas.remember(349364569, AppBarLambdas(scrollBehavior, onBackPress, 14), composerImpl),
         null,
         ComposableLambdas.remember(836438295, HostLambdas(4, messageHostState), composerImpl),
         ComposableLambdas.remember(1079975158, EditActionLambda(showEdit, onEditMember, sizeState), composerImpl),
         0,
         backgroundColor,
         0L,
         null,
         ComposableLambdas.remember(
            1595318062,
            MemberSwitchBody(sizeDp, resolvedModifier, scrollBehavior, state, onSwitchClick, onRetry),
            composerImpl
         ),
         composerImpl,
         805334064,
         421
      )
   }

   // The restart block gets resolvedModifier, so a restart reuses whichever modifier this pass
   // chose, together with the original changed value.
   val endRestartGroup = composerImpl.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.block = MemberSwitchRestart(
         state, switchEnabled, onSwitchClick, onBackPress, onEditMember, onRetry, resolvedModifier, changed
      )
   }
}
