/*
 * Renders a product info search screen and a web page host in Compose. ProductInfoScreen collects
 * the view model's ui state and remembers a focus requester, a scope, a scroll state and one
 * callback object per user action. Each object is rebuilt only when something it captures changes;
 * the function then renders ButtonBar and SearchScreen and hands two keyed blocks to d0.d_2.f.
 * requestInitialFocus walks the node tree below a FocusRequester and then sends a fixed sequence
 * of view model calls and a screen report. PageHost builds a top bar from click callbacks and
 * passes everything to WebPageScreen.renderWebPageScreen with remapped change bits.
 */
package app.support

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.ViewModelAction
import app.adapter.text.ButtonBar
import app.adapter.text.WebPageScreen
import app.benefits.header.AnalyticsTracker
import app.events.UiEvent
import app.ui.callbacks.ActionHandlerFunction
import app.ui.callbacks.ClickAction
import app.hops2.AppHopsViewModel
import app.hops2.DelegatingFunction2
import app.navigation2.BaseInsetsActivity
import app.navigation4.DeepLinkRouter
import app.productinfo.FetchProductInfoCoroutine
import app.productinfo.PageHostLambda
import app.productinfo.ProductInfoActionHandler
import app.productinfo.ProductInfoBackAction
import app.productinfo.ProductInfoBackPressReference
import app.productinfo.ProductInfoCallback
import app.productinfo.ProductInfoLambda
import app.productinfo.ProductInfoState
import app.productinfo.ProductInfoViewModel
import app.productinfo.ScrollToTopCollector
import app.productinfo.SearchComposables
import rewards.RewardState
import app.ui2.StateCollector
import app.webview.filechooser.FileChooser
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each parameter owns a 3-bit slot of changed, starting at bit 1: viewModel uses bits 1–3,
 * navigator 4–6, navigationHandler 7–9 and analytics 10–12. A slot the caller left at 0 is filled
 * here with 2 when the instance is the same and 4 when it differs.
 */
fun ProductInfoScreen(
    viewModel: ProductInfoViewModel,
    navigator: androidx.navigation.NavController,
    navigationHandler: DeepLinkRouter,
    analytics: AnalyticsTracker,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    val hoisted = composerImpl
    hoisted.startRestartGroup(-11662215)
    var changedBits = changed
    if ((changed and 6) == 0) {
        changedBits = (if (hoisted.changedInstance(viewModel)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(navigator)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(navigationHandler)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(analytics)) 2048 else 1024)
    }
    // The 0x493 mask keeps bit 0 plus the low bit of each slot. It equals 1170 (2+16+128+1024)
    // only when all four arguments are unchanged and bit 0 is clear, and only then, with the
    // composer skipping, is the body skipped.
    if ((changedBits and 0x493) != 1170 || !hoisted.skipping) {
        hoisted.startReplaceGroup(-1207573329)
        var o = hoisted.rememberedValue()
        val emptyAll = androidx.compose.runtime.Composer.Empty
        // This value is remembered with no key, so one FocusRequester lives as long as this call
        // stays in composition. The back, clear-search and screen-click objects and SearchScreen
        // all receive this same instance.
        if (o === emptyAll) {
            val fr = androidx.compose.ui.focus.FocusRequester()
            hoisted.updateRememberedValue(fr)
            o = fr
        }
        val focusRequester = o as androidx.compose.ui.focus.FocusRequester
        hoisted.endReplaceGroup()
        // state is the State holder, not a snapshot. The code below reads state.value afresh at
        // each use, and the remembered actions receive the holder itself.
        val state = StateCollector.collectAsState(viewModel.uiState, hoisted)
        // the hosting activity, read from the local context
        val baseInsetsActivity = hoisted.consume(AndroidCompositionLocals_androidKt.b) as BaseInsetsActivity
        var o2 = hoisted.rememberedValue()
        // The scope is built on the first pass and never rebuilt, so the scroll block keyed on it
        // sees the same object on every recomposition.
        if (o2 === emptyAll) {
            val coOwner = d0.d_2.B(EmptyCoroutineContext, hoisted)
            val scopeHolder = d0.y_2.of(coOwner)
            hoisted.updateRememberedValue(scopeHolder)
            o2 = scopeHolder
        }
        val scope = d0.y_2.a(o2)
        // The same scrollState goes to SearchScreen and to ScrollToTopCollector, so both work on
        // one instance.
        val scrollState = H.F_2.a(hoisted)
        val value = (state.value as ProductInfoState).type
        hoisted.startReplaceGroup(-1207564915)
        val f = hoisted.changed(value)
        var o3 = hoisted.rememberedValue()
        // This value is keyed on the ProductInfoType alone. For example, a switch from Extra to
        // Hospital yields PRODUCT_INFO_HOSPITAL_COVER_INCLUSIONS. Through the analyticsScreen keys
        // below, that switch also rebuilds every action that captures the screen.
        if (f || o3 === emptyAll) {
            val currentType = (state.value as ProductInfoState).type
            // The when has no else branch, so it must cover every ProductInfoType value. Adding a
            // value to that type stops this code compiling until a branch maps it to a screen.
            val screenForType = when (currentType) {
                ProductInfoType.Extra -> AnalyticsScreen.PRODUCT_INFO_EXTRAS_COVER_INCLUSIONS
                ProductInfoType.Hospital -> AnalyticsScreen.PRODUCT_INFO_HOSPITAL_COVER_INCLUSIONS
            }
            hoisted.updateRememberedValue(screenForType)
            o3 = screenForType
        }
        val analyticsScreen = o3 as AnalyticsScreen
        hoisted.endReplaceGroup()
        // Back handling is offered to ButtonBar.render only while the state is not loading. The
        // flag is recomputed on every pass, not remembered.
        val backEnabled = !(state.value as ProductInfoState).isLoading
        hoisted.startReplaceGroup(-1207544593)
        // The keys cover every object ProductInfoBackAction captures except focusRequester, which
        // is remembered without keys and cannot change. Dropping a key would leave the action
        // holding an old state holder, view model, tracker, activity, screen or navigator.
        val changedKeys = hoisted.changed(state) or hoisted.changedInstance(viewModel) or hoisted.changedInstance(analytics) or hoisted.changedInstance(baseInsetsActivity) or hoisted.changed(analyticsScreen) or hoisted.changedInstance(navigator)
        var o4 = hoisted.rememberedValue()
        if (changedKeys || o4 === emptyAll) {
            val onBack = ProductInfoBackAction(navigator, state, focusRequester, viewModel, analytics, baseInsetsActivity, analyticsScreen)
            hoisted.updateRememberedValue(onBack)
            o4 = onBack
        }
        val onBackPressed = o4 as Function0<Unit>
        hoisted.endReplaceGroup()
        ButtonBar.render(backEnabled, onBackPressed, hoisted, 0, 0)
        val screenState = state.value as ProductInfoState
        hoisted.startReplaceGroup(-1207537820)
        val hViewModel = hoisted.changedInstance(viewModel)
        var onRefreshRetry = hoisted.rememberedValue()
        if (hViewModel || onRefreshRetry === emptyAll) {
            // This is a bound reference keyed only on the view model instance, so a replaced view
            // model gets a fresh reference.
            val pf = viewModel::onFetch
            hoisted.updateRememberedValue(pf)
            onRefreshRetry = pf
        }
        val onRefreshRetryRef = onRefreshRetry as Function0<Unit>
        hoisted.endReplaceGroup()
        hoisted.startReplaceGroup(-1207536240)
        val hViewModel2 = hoisted.changedInstance(viewModel)
        var onSearchChanged = hoisted.rememberedValue()
        if (hViewModel2 || onSearchChanged === emptyAll) {
            // Like the fetch reference, this is keyed only on the view model. SearchScreen
            // receives it as the handler taking the search text.
            val ps = viewModel::onSearchTextChanged
            hoisted.updateRememberedValue(ps)
            onSearchChanged = ps
        }
        val onSearchChangedRef = onSearchChanged as Function1<String, Unit>
        hoisted.endReplaceGroup()
        hoisted.startReplaceGroup(-1207542177)
        // These are the same keys as the back action, but the object built is
        // ProductInfoBackPressReference, which SearchScreen receives as its fourth argument.
        val changedKeys2 = hoisted.changed(state) or hoisted.changedInstance(viewModel) or hoisted.changedInstance(analytics) or hoisted.changedInstance(baseInsetsActivity) or hoisted.changed(analyticsScreen) or hoisted.changedInstance(navigator)
        val o5 = hoisted.rememberedValue()
        val onClearSearch: Any?
        if (changedKeys2 || o5 === emptyAll) {
            val cs = ProductInfoBackPressReference(navigator, state, focusRequester, viewModel, analytics, baseInsetsActivity, analyticsScreen)
            hoisted.updateRememberedValue(cs)
            onClearSearch = cs
        } else {
            onClearSearch = o5
        }
        hoisted.endReplaceGroup()
        val onClearSearchRef = onClearSearch as Function0<Unit>
        hoisted.startReplaceGroup(-1207490292)
        val hViewModel3 = hoisted.changedInstance(viewModel)
        var onRetryDelay = hoisted.rememberedValue()
        if (hViewModel3 || onRetryDelay === emptyAll) {
            // ViewModelAction receives the constant 12 and the view model, so the view model is
            // its only key.
            val delay = ViewModelAction(12, viewModel)
            hoisted.updateRememberedValue(delay)
            onRetryDelay = delay
        }
        val onRetryDelayRef = onRetryDelay as Function0<Unit>
        hoisted.endReplaceGroup()
        hoisted.startReplaceGroup(-1207487229)
        // These are the back action's keys minus navigator, matching the arguments ClickAction
        // receives.
        val changedKeys3 = hoisted.changed(state) or hoisted.changedInstance(viewModel) or hoisted.changedInstance(analytics) or hoisted.changedInstance(baseInsetsActivity) or hoisted.changed(analyticsScreen)
        var onClickScreen = hoisted.rememberedValue()
        if (changedKeys3 || onClickScreen === emptyAll) {
            val cs2 = ClickAction(viewModel, analytics, baseInsetsActivity, state, focusRequester, analyticsScreen)
            hoisted.updateRememberedValue(cs2)
            onClickScreen = cs2
        }
        val onClickScreenRef = onClickScreen as Function0<Unit>
        hoisted.endReplaceGroup()
        hoisted.startReplaceGroup(-1207524626)
        // ProductInfoCallback receives only the tracker, the constant 0 and the activity, so the
        // tracker and the activity are its keys.
        val changedKeys4 = hoisted.changedInstance(analytics) or hoisted.changedInstance(baseInsetsActivity)
        var onClickLink = hoisted.rememberedValue()
        if (changedKeys4 || onClickLink === emptyAll) {
            val cb = ProductInfoCallback(analytics, 0, baseInsetsActivity)
            hoisted.updateRememberedValue(cb)
            onClickLink = cb
        }
        val onClickLinkRef = onClickLink as Function2<String, String, Unit>
        hoisted.endReplaceGroup()
        hoisted.startReplaceGroup(-1207534077)
        // ActionHandlerFunction receives navigationHandler, the constant 7 and analyticsScreen. A
        // type change that alters analyticsScreen therefore rebuilds it.
        val changedKeys5 = hoisted.changedInstance(navigationHandler) or hoisted.changed(analyticsScreen)
        var onClickAction = hoisted.rememberedValue()
        if (changedKeys5 || onClickAction === emptyAll) {
            val ah = ActionHandlerFunction(navigationHandler, 7, analyticsScreen)
            hoisted.updateRememberedValue(ah)
            onClickAction = ah
        }
        val onClickActionRef = onClickAction as Function1<String, Unit>
        hoisted.endReplaceGroup()
        hoisted.startReplaceGroup(-1207493048)
        val hActivity = hoisted.changedInstance(baseInsetsActivity)
        var onImageClick = hoisted.rememberedValue()
        if (hActivity || onImageClick === emptyAll) {
            // This object is keyed on the activity alone, the only object ProductInfoActionHandler
            // captures.
            val ih = ProductInfoActionHandler(baseInsetsActivity, 0)
            hoisted.updateRememberedValue(ih)
            onImageClick = ih
        }
        val onImageClickRef = onImageClick as Function1<String, Unit>
        hoisted.endReplaceGroup()
        // screenState is the value read on this pass, while the callbacks are the remembered
        // instances. The changed argument 48 writes 0b011 into the second argument's slot (bits
        // 4–6) and leaves every other slot 0, so SearchScreen compares the other arguments itself.
        SearchComposables.SearchScreen(screenState, focusRequester, scrollState, onClearSearchRef, onRefreshRetryRef, onRetryDelayRef, onClickScreenRef, onSearchChangedRef, onClickLinkRef, onClickActionRef, onImageClickRef, null, hoisted, 48, 0)
        hoisted.startReplaceGroup(-1207478184)
        val changedKeys6 = hoisted.changed(state) or hoisted.changedInstance(viewModel)
        var invoke = hoisted.rememberedValue()
        if (changedKeys6 || invoke === emptyAll) {
            // This block is rebuilt when the state holder or the view model changes. d0.d_2.f then
            // receives the view model as its second argument together with this block.
            val effect = FetchProductInfoCoroutine(viewModel, state, null)
            hoisted.updateRememberedValue(effect)
            invoke = effect
        }
        val effectBlock = invoke as Function2<*, *, *>
        hoisted.endReplaceGroup()
        d0.d_2.f(hoisted, viewModel, effectBlock)
        // event is read from the current value. The call at the end therefore passes a new second
        // argument whenever the state carries a different event.
        val event = (state.value as ProductInfoState).event
        hoisted.startReplaceGroup(-1207473346)
        // The keys are exactly the four objects ScrollToTopCollector receives besides its trailing
        // null.
        val changedKeys7 = hoisted.changed(state) or hoisted.changedInstance(scope) or hoisted.changed(scrollState) or hoisted.changedInstance(viewModel)
        var invoke2 = hoisted.rememberedValue()
        if (changedKeys7 || invoke2 === emptyAll) {
            val scrollEffect = ScrollToTopCollector(viewModel, state, scope, scrollState, null)
            hoisted.updateRememberedValue(scrollEffect)
            invoke2 = scrollEffect
        }
        val scrollBlock = invoke2 as Function2<*, *, *>
        hoisted.endReplaceGroup()
        d0.d_2.f(hoisted, event, scrollBlock)
    } else {
        hoisted.skipToGroupEnd()
    }
    val scope2 = hoisted.endRestartGroup()
    if (scope2 != null) {
        // The restart object receives the four arguments and the caller's original changed value,
        // not the bits computed above.
        scope2.updateScope(ProductInfoLambda(viewModel, navigator, navigationHandler, analytics, changed, 1))
    }
}

// Moves focus to the first focusable node under the requester, then reports the screen and clears the search.
private fun requestInitialFocus(
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    viewModel: ProductInfoViewModel,
    analytics: AnalyticsTracker,
    activity: BaseInsetsActivity,
    analyticsScreen: AnalyticsScreen,
) {
    // requesterNodes.m() must return true; otherwise this throws IllegalStateException before any
    // search is made or any view model call is sent.
    val requesterNodes = focusRequester.a
    if (!requesterNodes.m()) {
        throw IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n")
    }
    // Each of the first c items is searched in turn. When c is 0 the search is skipped and only
    // the four calls at the end run.
    val requesterCount = requesterNodes.c
    if (requesterCount > 0) {
        val items = requesterNodes.a
        var index = 0
        search@ do {
            val requesterNode = (items[index] as u0.r_2) as p0.p_2
            // first look at the requester node itself and its delegates
            var current: p0.p_2? = requesterNode.a
            var pending: androidx.compose.runtime.collection.MutableVector<p0.p_2?>? = null
            while (current != null) {
                // If u0.f_2.l returns true for a u0.x_2 candidate, the whole search ends at once,
                // skipping later items and all children. A false result falls through to the next
                // pending entry.
                if (current is u0.x_2) {
                    if (u0.f_2.l(current)) {
                        break@search
                    }
                } else if ((current.c and 0x400) != 0 && current is O0.n_2) {
                    var delegate: p0.p_2? = current.o
                    var matchCount = 0
                    // Worked example with delegates A (c has 0x400), B (does not) and C (has
                    // 0x400). A raises matchCount to 1 and becomes current. C raises it to 2, so A
                    // and then C are pushed onto pending and current is cleared. With only one
                    // match, the loop continues straight on that delegate without touching
                    // pending.
                    while (delegate != null) {
                        if ((delegate.c and 0x400) != 0) {
                            if (++matchCount == 1) {
                                current = delegate
                            } else {
                                if (pending == null) {
                                    pending = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<p0.p_2>(16), 0)
                                }
                                if (current != null) {
                                    pending.add(current)
                                    current = null
                                }
                                pending.add(delegate)
                            }
                        }
                        delegate = delegate.f
                    }
                    if (matchCount == 1) {
                        continue
                    }
                }
                // The next candidate comes from pending through O0.f_2.f, and a null result ends
                // phase one.
                current = O0.f_2.f(pending)
            }
            // then walk the children of the requester node
            val head = requesterNode.a
            // Phase two requires head.m to be true; otherwise it throws IllegalStateException.
            if (!head.m) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            // branches is used as a stack. It is seeded with head.f, or filled by O0.f_2.b when
            // head.f is null.
            val branches = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<p0.p_2>(16), 0)
            val firstChild = head.f
            if (firstChild == null) {
                O0.f_2.b(branches, head)
            } else {
                branches.add(firstChild)
            }
            // Entries are popped from the end, so the last branch pushed is visited first. A
            // branch whose d lacks bit 0x400 is expanded through O0.f_2.b without being inspected
            // itself.
            while (branches.isNotEmpty()) {
                var branch: p0.p_2? = branches.removeAt(branches.size - 1) as p0.p_2
                if ((branch.d and 0x400) == 0) {
                    O0.f_2.b(branches, branch)
                    continue
                }
                // This walks the f chain until a node whose c has bit 0x400. Only that node is
                // examined, with the same delegate expansion as phase one using its own nested
                // vector. The break then returns to the stack without visiting the rest of that
                // chain.
                while (branch != null) {
                    if ((branch.c and 0x400) != 0) {
                        var nested: androidx.compose.runtime.collection.MutableVector<p0.p_2?>? = null
                        while (branch != null) {
                            if (branch is u0.x_2) {
                                if (u0.f_2.l(branch)) {
                                    break@search
                                }
                            } else if ((branch.c and 0x400) != 0 && branch is O0.n_2) {
                                var delegate: p0.p_2? = branch.o
                                var matchCount = 0
                                while (delegate != null) {
                                    if ((delegate.c and 0x400) != 0) {
                                        if (++matchCount == 1) {
                                            branch = delegate
                                        } else {
                                            if (nested == null) {
                                                nested = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<p0.p_2>(16), 0)
                                            }
                                            if (branch != null) {
                                                nested.add(branch)
                                                branch = null
                                            }
                                            nested.add(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }
                                if (matchCount == 1) {
                                    continue
                                }
                            }
                            branch = O0.f_2.f(nested)
                        }
                        break
                    }
                    branch = branch.f
                }
            }
        } while (++index < requesterCount)
    }
    // These four calls run in this order whether the search matched a node, ran out of candidates
    // or had no items: UiEvent 14, the screen report, the search text reset, then UiEvent 13.
    viewModel.onEvent(UiEvent(14))
    analytics.trackScreen(activity, analyticsScreen)
    viewModel.onSearchTextChanged("")
    viewModel.onEvent(UiEvent(13))
}

/**
 * The ten parameters from state through onUpdateHistory fill the 3-bit slots at bits 1–30 of
 * changed. onError, onPressBack and modifier take bits 1–9 of changed1.
 */
fun PageHost(
    state: RewardState,
    viewModel: AppHopsViewModel,
    appHopsFilePickerHelper: FileChooser,
    onClickBackward: Function0<Unit>,
    onClickForward: Function0<Unit>,
    onClickRefreshing: Function0<Unit>,
    onClickProfile: Function0<Unit>,
    onPageScreenFinished: Function0<Unit>,
    onStartPageLoading: Function0<Unit>,
    onUpdateHistory: Function2<String, String, Unit>,
    onError: Function0<Unit>,
    onPressBack: Function0<Unit>,
    modifier: androidx.compose.ui.Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    val hoisted = composerImpl
    hoisted.startRestartGroup(1005966758)
    var changedBits = changed
    if ((changed and 6) == 0) {
        changedBits = (if (hoisted.changed(state)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(appHopsFilePickerHelper)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(onClickBackward)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(onClickForward)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(onClickRefreshing)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(onClickProfile)) 1048576 else 524288)
    }
    if ((changed and 12582912) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(onPageScreenFinished)) 8388608 else 4194304)
    }
    if ((changed and 100663296) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(onStartPageLoading)) 67108864 else 33554432)
    }
    if ((changed and 805306368) == 0) {
        changedBits = changedBits or (if (hoisted.changedInstance(onUpdateHistory)) 536870912 else 268435456)
    }
    var changedBits2 = changed1
    if ((changed1 and 6) == 0) {
        changedBits2 = changed1 or (if (hoisted.changedInstance(onError)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        changedBits2 = changedBits2 or (if (hoisted.changedInstance(onPressBack)) 32 else 16)
    }
    // the modifier always takes its default value
    changedBits2 = changedBits2 or 0x180
    val resolvedModifier: androidx.compose.ui.Modifier?
    if ((changedBits and 0x12492493) != 306783378 || (changedBits2 and 0x93) != 146 || !hoisted.skipping) {
        val m = androidx.compose.ui.Modifier.Companion
        // The same titleBar instance is captured by the top bar and passed to renderWebPageScreen.
        val titleBar = app.ui.compose.O3_2.a(a0.u_2.f(hoisted), hoisted, 2)
        // PageHostLambda receives Modifier.Companion, titleBar, state and four click callbacks.
        // The resulting topBar is the last argument before the composer below.
        val topBar = l0.b_2.b(-501507365, PageHostLambda(m, titleBar, onClickBackward, state, onClickForward, onClickRefreshing, onClickProfile), hoisted)
        // Each term moves a caller slot to the slot of the same value in renderWebPageScreen. The
        // helper moves from bits 7–9 down to 1–3, and viewModel stays at 4–6. The three callbacks
        // after onClickProfile drop 12 bits, and onError and onPressBack rise 18 bits from
        // changed1. titleBar's slot stays 0, while 100663296 writes 0b011 into the ninth
        // argument's slot and the trailing 6 does the same for topBar. Example: a changed
        // onStartPageLoading sets 67108864, which becomes 16384 after the 12-bit shift, the
        // changed value of the fifth slot.
        WebPageScreen.renderWebPageScreen(appHopsFilePickerHelper, viewModel, titleBar, onPageScreenFinished, onStartPageLoading, onUpdateHistory, onError, onPressBack, null, null, topBar, hoisted,
            (changedBits shr 6 and 14) or 100663296 or (changedBits and 112) or (changedBits shr 12 and 7168) or (changedBits shr 12 and 57344) or (changedBits shr 12 and 458752) or (changedBits2 shl 18 and 3670016) or (changedBits2 shl 18 and 29360128), 6)
        // A pass that runs the body hands androidx.compose.ui.Modifier.Companion to the restart lambda. Only a skipped pass
        // keeps the caller's modifier.
        resolvedModifier = m
    } else {
        hoisted.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = hoisted.endRestartGroup()
    if (scope != null) {
        // changed and changed1 go to the restart object as the caller passed them, not as the bits
        // computed here.
        scope.updateScope(DelegatingFunction2(state, viewModel, appHopsFilePickerHelper, onClickBackward, onClickForward, onClickRefreshing, onClickProfile, onPageScreenFinished, onStartPageLoading, onUpdateHistory, onError, onPressBack, resolvedModifier, changed, changed1))
    }
}
