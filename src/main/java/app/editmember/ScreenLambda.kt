/*
 * Draws one of several Compose screens, or checks one diff predicate, from a single two-argument
 * function object. The integer variant picks the branch; the two captured values are cast to
 * whatever that branch needs. For every branch except 10, the first argument is the Composer and
 * the second is the changed-flags integer. Each of those branches runs its body only when it
 * cannot skip, and otherwise ends the group at once. Lambdas held across recompositions are
 * created through the composer's remembered slots. A remembered lambda is rebuilt only when its
 * key objects change or the slot still holds the empty sentinel.
 */
package app.editmember

import actions.FragmentCallback
import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import animation.ContentTransformLambda
import au.com.valdevan.common.composable.GenericDetailData
import au.com.valdevan.common.composable.ResultScreen
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.Details
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.feed.SearchBar
import au.com.valdevan.domain.model.toResultStateData
import au.com.valdevan.features.claims.claimsV2Submission.ClaimEtaResultFragment
import au.com.valdevan.features.mycover.VisaDetailFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import au.com.valdevan.features.mycover.studentextension.ExtendCoverFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverFragmentArgs
import au.com.valdevan.features.payments.ui.directDebit.result.DirectDebitResultFragment
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentFragment
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentResultFragment
import au.com.valdevan.features.payments.ui.status.PaymentStatusFragment
import au.com.valdevan.features.products.ProductsFragment
import app.refresh.ActionThunk
import app.claims.ClaimEtaResultLambda
import app.claims.ClaimEtaSeverityMap
import components.AnimatedTextComposable
import app.ui2.DimensionResources
import components.ForwardIcons
import app.ui2.ImageResources
import app.ui2.NavControllerHelper
import components.PainterResources
import app.ui2.PreferenceScreens
import au.com.valdevan.common.composable.ResultScreenKt
import app.ui2.SpacerComposable
import components.ViewModels
import composable.ComposableLambda
import diff.DiffElement
import diff.DiffKey
import extras.CreationExtrasHolder
import app.ui.callbacks.ActionHandlerFunction
import icons.CloseIcons
import io.sentry.j1_2
import lambdas.FragmentInitializer
import layout.Arrangement
import layout.BoxMeasurePolicy
import layout.ColumnMeasurePolicy
import layout.RowMeasurePolicy
import app.makepayment.MakePaymentFragmentArgs
import material.ButtonComposable
import app.ui.compose.ColorTokens
import app.ui.compose.ContentColorLocal
import app.ui.compose.IconComposable
import app.ui.compose.LocalThemeSource
import app.ui.compose.TextComposable
import app.ui.compose.Typography
import app.support.NavControllerUtilsKt
import app.util.ComposeNodeSetters
import app.payments.DirectDebitResultAction
import app.payments.ResultSeverityMapping
import app.products.sync.ProductsViewModel
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import runtime.Updater
import app.adapter.text.ExtendCoverRouteKt
import screens.MakePaymentScreen
import screens.PaymentStatusScreen
import screens.ProductsScreen
import search.SearchAnimationConfig
import app.ui.cards2.ListSection
import app.ui.cards2.SubtitleItem
import semantics.SemanticsModifiers
import shared.ComposeHelpers
import timber.log.Timber
import ui.AlignmentCompanion
import ui.ComposeLayoutBuilder
import ui.Modifier
import ui.ModifierCompanion

/**
 * Content lambda shared by several screens; [variant] selects the body,
 * [first] and [second] hold the values it captured.
 */
class ScreenLambda(
    val first: Any?,
    val variant: Int,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Fills the fields for variant 1. The text-change callback goes in first and the state goes in
     * second, which is the order variant 1 casts them back in. Swapping the two arguments would
     * fail with a ClassCastException at the first composition.
     */
    constructor(
        state: EditMemberDetailState,
        onPrimaryButtonSelected: (String) -> Unit
    ) : this(
        onPrimaryButtonSelected,
        1,
        state
    )

    /**
     * The branch is chosen only by variant. p1 and p2 mean different things per branch: a Composer
     * and changed flags for the composable branches, and two DiffElements for branch 10. Branch 10
     * returns a Boolean; every other branch falls through and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The sentinel that rememberedValue returns when nothing is stored yet. Several branches
        // compare against it to decide whether to build and store a new lambda.
        val empty = ComposerDefaults.empty
        when (variant) {

            // Draws a button whose click calls the captured callback and which is disabled while
            // the captured state is loading.
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, a flag value of 6 gives 6 and 3 = 2, so
                // it can skip. A flag value of 1 gives 1, so the body always runs.
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val state = second as EditMemberDetailState
                    // Loading is the only input to enabled, so the button stays inert for as long
                    // as a request is in flight.
                    val enabled = !state.isLoading
                    val content = EditMemberScreenSingletons.buttonContent
                    // The button's content comes from a shared singleton, so only the callback and
                    // the enabled flag vary between calls.
                    ButtonComposable.button(
                        first as () -> Unit,
                        null,
                        enabled,
                        null,
                        null,
                        content,
                        composer,
                        196608,
                        26
                    )
                } else {
                    // Keeps the slot table aligned when the body is skipped; the same step closes
                    // the else path of every composable branch below.
                    composer.skipToGroupEnd()
                }
            }

            // Draws the text field for the member being edited, using the state's text and
            // reporting each change through the captured String callback.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val state = second as EditMemberDetailState
                    val enabled = !state.isLoading
                    // Like the button in variant 0, the field is disabled while state.isLoading is
                    // true, so edits cannot race an in-flight request.
                    androidx.compose.material3.d_2.a(state.text, first as Function1<String, Unit>, null, null, enabled, null, null, composer, 0, 108)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Turns a Details model into a generic detail screen whose action is bound to the
            // captured VisaDetailFragment.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val details = first as Details
                    // Each block becomes one ListSection. A block whose fields all have empty
                    // values still yields a section, just one with no items.
                    val spans = details.blocks.map { block -> ListSection(null, null, block.fields.mapNotNull {
                        // Only fields with a non-empty displayValue become SubtitleItems, and a
                        // null displayName is shown as "". For example, fields (A, x), (null, y)
                        // and (B, "") give items (A, x) and ("", y), and B is dropped.
                        if (it.displayValue.isNullOrEmpty().not()) {
                            SubtitleItem(it.displayName ?: "", it.displayValue, null)
                        } else {
                            null
                        } }) }
                    // A null title becomes "", so the detail screen never receives a null heading.
                    val data =
                        GenericDetailData(details.title ?: "", spans)
                    val composerImpl = composer as Composer
                    // The remember block sits in its own replace group so its slot position stays
                    // stable across recompositions.
                    composerImpl.startReplaceGroup(-297278815)
                    val fragment = second as VisaDetailFragment
                    // The stored action lambda is keyed on the fragment instance, so a new
                    // fragment object forces a new ActionThunk bound to it.
                    val fragmentChanged = composerImpl.changedInstance(fragment)
                    var onAction = composerImpl.rememberedValue()
                    // The lambda is rebuilt on first composition (empty sentinel) or when the
                    // fragment changed; otherwise the stored one is reused.
                    if (fragmentChanged || onAction == empty) {
                        onAction = ActionThunk(8, fragment)
                        composerImpl.updateRememberedValue(onAction)
                    }
                    // The stored value is cast back to a no-argument lambda, which is the shape
                    // detailScreen expects for its action.
                    val onActionSelected = onAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The default arguments of detailScreen are chosen by the trailing mask; only
                    // data and the action are passed explicitly.
                    ResultScreenKt.detailScreen(data, onActionSelected, null, false, false, null, null, composerImpl, 0, 124)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows a claim ETA result screen whose anchored buttons depend on the result's
            // severity.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val resultResponse = first as ResultResponseData
                    // The response is converted first; only its actionButtons are replaced below,
                    // and the rest of the state is kept.
                    val stateData = resultResponse.toResultStateData()
                    val severity = resultResponse.severity
                    val fragment = second as ClaimEtaResultFragment

                    // A null severity skips the lookup and falls to the else branch. Otherwise the
                    // severity's ordinal indexes the switch map, and only a mapped value of 1
                    // takes the first branch.
                    val buttons =
                        when (severity?.let { ClaimEtaSeverityMap.`$SwitchMap$au$com$nib$domain$model$ResultSeverity`[it.ordinal] }) {

                            // Case 1 builds a primary button and a text button wired to
                            // ClaimEtaResultLambda actions 1 and 2. The else case uses actions 3
                            // and 4, so each button gets a distinct action id.
                            1 -> AnchoredButtonData(
                                primaryButton = ResultScreenButton(
                                    text = fragment.z().getString(2132017741),
                                    iconId = 2131231012,
                                    onButtonSelected = ClaimEtaResultLambda(
                                        fragment,
                                        1
                                    )
                                ),
                                textButton = ResultScreenButton(
                                    text = fragment.z().getString(R.string.claim_preview_exit_cancel),
                                    iconId = R.drawable.ic_retry_error,
                                    onButtonSelected = ClaimEtaResultLambda(
                                        fragment,
                                        2
                                    )
                                )
                            )

                            else -> AnchoredButtonData(
                                primaryButton = ResultScreenButton(
                                    text = fragment.z().getString(R.string.payment_result_done),
                                    iconId = R.drawable.ic_result_button,
                                    onButtonSelected = ClaimEtaResultLambda(
                                        fragment,
                                        3
                                    )
                                ),
                                textButton = ResultScreenButton(
                                    text = fragment.z().getString(2132017741),
                                    iconId = 2131231069,
                                    onButtonSelected = ClaimEtaResultLambda(
                                        fragment,
                                        4
                                    )
                                )
                            )
                        }
                    // copy keeps every other field of the converted result state and only swaps in
                    // the chosen buttons.
                    ResultScreen.resultScreen(stateData.copy(actionButtons = buttons), null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows a direct debit result screen with buttons chosen by severity, bound to the
            // captured DirectDebitResultFragment.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val resultDetail = first as ResultResponseData
                    val data = resultDetail.toResultStateData()
                    val severity = resultDetail.severity
                    val fragment = second as DirectDebitResultFragment
                    // As in variant 3, a null severity or one not mapped to 1 or 2 reaches the
                    // else branch.
                    val buttonData = when (severity
                        ?.let { ResultSeverityMapping.`$SwitchMap$au$com$nib$domain$model$ResultSeverity`[it.ordinal] }
                    ) {
                        // Mapped value 1 shows a single done button (action 0) and no text button.
                        1 -> {
                            AnchoredButtonData(
                                primaryButton = ResultScreenButton(
                                    text = fragment.z().getString(R.string.payment_result_done),
                                    imageResourcesHolder = ImageResources.doneIcon(),
                                    onButtonSelected = DirectDebitResultAction(fragment, 0)
                                )
                            )
                        }

                        // Mapped value 2 shows a primary button (action 1) and a text button with
                        // a close icon (action 2).
                        2 -> {
                            AnchoredButtonData(
                                primaryButton = ResultScreenButton(
                                    text = fragment.z().getString(R.string.direct_debit_update_error_retry),
                                    imageResourcesHolder = ForwardIcons.forwardIcon(),
                                    onButtonSelected = DirectDebitResultAction(fragment, 1)
                                ),
                                textButton = ResultScreenButton(
                                    text = fragment.z().getString(2132017511),
                                    imageResourcesHolder = CloseIcons.closeIcon(),
                                    onButtonSelected = DirectDebitResultAction(fragment, 2)
                                )
                            )
                        }

                        else -> {
                            // Any other severity, including null, is only logged. The screen is
                            // then drawn with null actionButtons rather than failing.
                            Timber.d("Unsupported result severity: $severity")
                            null
                        }
                    }
                    // The same result-screen call as variant 3, so buttonData is the only thing
                    // that differs between severities.
                    ResultScreen.resultScreen(
                        data.copy(actionButtons = buttonData),
                        null,
                        null,
                        composer,
                        0,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws an action's label as text, with a semantics handler built from the action and
            // its key.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val modifierCompanion = ModifierCompanion.instance
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1068130003)
                    val action = first as ActionV2
                    // The handler depends on both the action instance and the key string. A change
                    // in either rebuilds it, so the semantics never act on a stale action.
                    val actionChanged = composerImpl.changedInstance(action)
                    val actionKey = second as String
                    // A non-short-circuit or, so both changed checks run every time. This keeps
                    // the composer's change tracking consistent whatever the first result.
                    val changed = actionChanged or composerImpl.changed(actionKey)
                    var handler = composerImpl.rememberedValue()
                    // The handler is stored once per slot and reused until one of its keys changes
                    // or nothing is stored yet.
                    if (changed || handler == empty) {
                        handler = ActionHandlerFunction(action, 22, actionKey)
                        composerImpl.updateRememberedValue(handler)
                    }
                    val semanticsHandler = handler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    // The semantics block is attached to a bare companion Modifier with the flag
                    // false, and the result is the only modifier given to the text.
                    val labelModifier = SemanticsModifiers.semantics(
                        modifierCompanion,
                        false,
                        semanticsHandler
                    )

                    // A null label is drawn as "", so the text composable always gets a string.
                    val label = action.label
                    // The colour comes from the action colour of the current ContentColorLocal and
                    // the style from the theme's labelStyle. Both are read at composition time, so
                    // theme changes recompose this text.
                    TextComposable.text(
                        label ?: "",
                        labelModifier,
                        (composerImpl.consume(ContentColorLocal.local) as ColorTokens).actionColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composerImpl.consume(LocalThemeSource.local) as Typography).labelStyle,
                        composerImpl,
                        0,
                        0,
                        65528
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Hosts the make-payment screen using the captured fragment's NavController and its
            // navigation arguments.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val navController = NavControllerUtilsKt.findNavController(first as MakePaymentFragment)
                    val args = second as MakePaymentFragmentArgs

                    // Missing keys become "", so makePaymentScreen always receives non-null
                    // strings.
                    val actionScreenKey = args.actionScreenKey ?: ""
                    val actionDataKey = args.actionDataKey ?: ""
                    // The NavController is looked up on each run of the body, not remembered.
                    MakePaymentScreen.makePaymentScreen(
                        navController,
                        actionScreenKey,
                        actionDataKey,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows a payment result screen with a single done button that calls back into the
            // captured fragment.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val paymentResultFragment = second as MakePaymentResultFragment
                    // The converted result keeps its content, but any buttons it had are replaced
                    // by this one primary button bound to FragmentCallback 8.
                    ResultScreen.resultScreen(
                        (first as ResultResponseData).toResultStateData().copy(
                            actionButtons = AnchoredButtonData(
                                primaryButton = ResultScreenButton(
                                    text = paymentResultFragment.z()
                                        .getString(R.string.payment_result_done),
                                    iconId = R.drawable.ic_result_button,
                                    onButtonSelected = FragmentCallback(
                                        8,
                                        paymentResultFragment
                                    )
                                )
                            )
                        ),
                        null,
                        null,
                        composer,
                        0,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Hosts the extend-cover route, passing whether a deep link should decide on
            // authentication.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val extendCover = first as ExtendCoverFragment
                    // The URI comes from the activity reached through the fragment's lazy result,
                    // so it is null when that activity's lazy value holds no link.
                    val uri = (extendCover.resultLazy.value as ExtendCoverActivity).actionLazy.value as Uri?
                    // Only links opened through the app or plain http decide on authentication
                    val authenticateFromLink =
                        if (!(extendCover.resultLazy.value as ExtendCoverActivity).coverDetails.shouldAuthenticate() || uri == null) {
                            // If the cover details do not require authentication, or there is no
                            // URI, the route gets null and no link-based decision.
                            null
                        } else {
                            // Otherwise true only for the app's own scheme or plain http. An https
                            // link therefore gives false, while http gives true.
                            uri.scheme == "nib-member-app" || uri.scheme == "http"
                        }
                    // The args may be null, in which case actionDataKey is passed as null.
                    ExtendCoverRouteKt.extendCoverRoute(
                        (second as ExtendCoverFragmentArgs?)?.actionDataKey,
                        authenticateFromLink,
                        NavControllerUtilsKt.findNavController(extendCover),
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Hosts the payment status screen, finding the NavController from the captured View
            // and the model from the fragment's lazy delegate.
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    // The NavController comes from the View, not from the fragment, so the view
                    // must already be attached where navigation can be found.
                    val view = first as View
                    PaymentStatusScreen.paymentStatusScreen(
                        NavControllerHelper.findNavController(view),
                        (second as PaymentStatusFragment).lazyDelegate.value,
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Not a composable branch. Here p1 and p2 are the elements being compared.
            10 -> {
                // Matches both elements against the captured keys
                val left = p1 as DiffElement
                // Both casts must succeed, so any other argument types throw a ClassCastException
                // rather than returning false.
                val right = p2 as DiffElement
                // True only when left equals the first key and right equals the second. This
                // return leaves the function before the final Unit.
                return left == first as DiffKey && right == second as DiffKey
            }

            // Builds the products screen with a ProductsViewModel created through a remembered
            // initializer bound to the fragment.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val productsFragment = first as ProductsFragment
                    val authFlowScreenNavigator = productsFragment.authFlowScreenNavigator
                    val dialogManager = productsFragment.dialogManager

                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1159843674)
                    // The initializer is keyed on the fragment instance, so a new fragment gets a
                    // new FragmentInitializer bound to it.
                    val fragmentChanged = composerImpl.changedInstance(productsFragment)
                    var initializer = composerImpl.rememberedValue()
                    // The initializer is stored on first run and reused after that unless the
                    // fragment changed.
                    if (fragmentChanged || initializer == empty) {
                        initializer = FragmentInitializer(12, productsFragment)
                        composerImpl.updateRememberedValue(initializer)
                    }
                    val viewModelInitializer = initializer as Function1<Any?, Any?>
                    composerImpl.endReplaceGroup()

                    // Resolve the products view model from the local ViewModelStoreOwner
                    composerImpl.startReplaceableGroup(419377738)
                    // The ViewModel is scoped to the nearest store owner in composition.
                    val owner = ViewModelStoreOwners.current(composerImpl)
                    // Without an owner there is nowhere to store the ViewModel, so composition
                    // stops with this exception.
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // The same class is both the lookup key and the type registered with the
                    // factory builder below.
                    val viewModelClass = ProductsViewModel::class
                    val factoryBuilder = j1_2(11)
                    // Registers the remembered initializer for ProductsViewModel, so the factory
                    // builds it from the fragment's dependencies.
                    factoryBuilder.b(ProductsViewModel::class, viewModelInitializer)
                    // Default creation extras are used only when the owner provides them;
                    // otherwise an empty holder is passed.
                    val viewModel = ViewModels.viewModel(
                        viewModelClass,
                        owner,
                        factoryBuilder.d(),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                        composerImpl
                    )
                    // Closes the group opened before the owner lookup, so the ViewModel calls
                    // occupy one group.
                    composerImpl.endReplaceGroup()
                    val productsViewModel = viewModel as ProductsViewModel
                    val analysis = productsFragment.analysis
                    // The NavController comes from the captured View in second, while the
                    // navigator, dialog manager and analysis come from the fragment.
                    ProductsScreen.productsScreen(
                        NavControllerHelper.findNavController(second as View),
                        authFlowScreenNavigator,
                        dialogManager,
                        analysis,
                        productsViewModel,
                        composerImpl,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws a clickable search bar: a box holding a row with an icon and a column. The
            // column shows placeholders while loading and the title and description otherwise.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val modifierCompanion = ModifierCompanion.instance
                    // This element is reused as the base of the box, row and column modifiers
                    // below.
                    val fillElement = androidx.compose.foundation.layout.c_2.a
                    // The whole box calls the captured no-argument callback when clicked.
                    val clickableModifier = androidx.compose.foundation.a_2.d(
                        fillElement,
                        false,
                        null,
                        null,
                        first as () -> Unit,
                        7
                    )

                    // The box aligns its child to the top start, and the flag false is passed to
                    // the measure policy.
                    val boxMeasurePolicy = BoxMeasurePolicy.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    val composerImpl = composer as Composer
                    // The key hash and local map are read before the node starts, so they describe
                    // this position in the composition.
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxModifier = ComposeLayoutBuilder.materialize(composer, clickableModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // A reusable node is started here and must be closed by the last endNode of
                    // this branch, after the row's.
                    composerImpl.startReusableNode()
                    // A new layout node is created only on first insertion; on later passes the
                    // existing node is reused in place.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    Updater.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    Updater.set(composer, boxLocalMap, setLocalMap)
                    val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the stored hash differs,
                    // which avoids a needless update each pass.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    Updater.set(composer, boxModifier, setModifier)

                    // The row's modifier is built on the same base element as the box, with 16 and
                    // 0 passed as the two values.
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        fillElement,
                        16.0f,
                        0.0f,
                        2
                    )
                    // Children of the row are placed from the start and centred vertically, which
                    // lines the icon up with the text column.
                    val rowMeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangement.start, AlignmentCompanion.centerVertically, composer, 0)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = ComposeLayoutBuilder.materialize(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, setModifier)

                    // The search icon is loaded as a painter and tinted with the action colour
                    // from ContentColorLocal.
                    val searchIcon = PainterResources.painter(R.drawable.ic_product_info_search_empty, composer, 0)
                    // The icon gets 28 as its size value plus a vertical alignment element.
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 28.0f).then(VerticalAlignElement())
                    val colorsLocal = ContentColorLocal.local
                    IconComposable.icon(
                        searchIcon,
                        null,
                        iconModifier,
                        (composerImpl.consume(colorsLocal) as ColorTokens).actionColor,
                        composer,
                        48,
                        0
                    )
                    // The captured SearchBar decides between the loading and loaded column, each
                    // in its own replace group keyed differently.
                    val searchBar = second as SearchBar
                    val loading = searchBar.loading
                    val startAlignment = AlignmentCompanion.start
                    // Separate group keys stop the two branches from sharing slots when loading
                    // flips.
                    if (loading) {
                        composerImpl.startReplaceGroup(-1229606008)
                        // The loading column gets 12, 8, 0, 8 as its values; the loaded column
                        // uses 12, 12, 0, 12.
                        val columnModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 12.0f, 8.0f, 0.0f, 8.0f, 4).then(fillElement)
                        val columnMeasurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.top, startAlignment, composer, 0)
                        val columnKeyHash = composerImpl.compoundKeyHash
                        val columnLocalMap = composerImpl.currentCompositionLocalMap
                        val columnMaterialized = ComposeLayoutBuilder.materialize(composer, columnModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set(composer, columnMeasurePolicy, setMeasurePolicy)
                        Updater.set(composer, columnLocalMap, setLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                            ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                        }
                        Updater.set(composer, columnMaterialized, setModifier)

                        // Two spacers are drawn instead of text while loading, so the bar keeps an
                        // outline until the title and description arrive.
                        val titlePlaceholder = androidx.compose.foundation.layout.c_2.c(fillElement, 28.0f)
                        SpacerComposable.spacer(titlePlaceholder, composer, 6)

                        // The second spacer gets 4 as its top value with mask 13, then 134 by 16
                        // as its size values.
                        val descriptionPadding = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                        val descriptionPlaceholder = androidx.compose.foundation.layout.c_2.j(descriptionPadding, 134.0f, 16.0f)
                        SpacerComposable.spacer(descriptionPlaceholder, composer, 6)
                        // Closes the loading column node; the row and box are closed after both
                        // branches join.
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else {
                        // The loaded branch builds the same column structure with different
                        // padding values.
                        composerImpl.startReplaceGroup(-1231313891)
                        val columnModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 12.0f, 12.0f, 0.0f, 12.0f, 4).then(fillElement)
                        val columnMeasurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.top, startAlignment, composer, 0)
                        val columnKeyHash = composerImpl.compoundKeyHash
                        val columnLocalMap = composerImpl.currentCompositionLocalMap
                        val columnMaterialized = ComposeLayoutBuilder.materialize(composer, columnModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set(composer, columnMeasurePolicy, setMeasurePolicy)
                        Updater.set(composer, columnLocalMap, setLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                            ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                        }
                        Updater.set(composer, columnMaterialized, setModifier)
                        // The title sits in its own group so that its appearing or vanishing does
                        // not move the description's slots.
                        composerImpl.startReplaceGroup(275617260)
                        val title = searchBar.title
                        // Title text is drawn only when it is non-null and non-empty; otherwise
                        // the group stays empty.
                        if (title != null) {
                            if (!title.isEmpty()) {
                                TextComposable.text(
                                    title,
                                    null,
                                    (composerImpl.consume(colorsLocal) as ColorTokens).titleColor,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    1,
                                    0,
                                    null,
                                    (composerImpl.consume(LocalThemeSource.local) as Typography).titleStyle,
                                    composer,
                                    0,
                                    3072, 57338
                                )
                            }
                        }
                        // Closes the title group before the description group opens, keeping the
                        // two siblings independent.
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(275631527)
                        val description = searchBar.description
                        if (description != null) {
                            if (!description.isEmpty()) {
                                composerImpl.startReplaceGroup(275640118)
                                // The transition lambda has no keys, so it is created once for
                                // this slot and reused on every later pass.
                                var transition = composerImpl.rememberedValue()
                                if (transition == empty) {
                                    transition = ContentTransformLambda(29)
                                    composerImpl.updateRememberedValue(transition)
                                }
                                val descriptionTransition = transition as Function1<Any?, Any?>
                                composerImpl.endReplaceGroup()
                                // The description is animated with the remembered transition, the
                                // fixed label and the shared SearchAnimationConfig content.
                                AnimatedTextComposable.animatedText(
                                    description,
                                    null,
                                    descriptionTransition,
                                    null,
                                    "Search bar description animation.",
                                    null,
                                    SearchAnimationConfig.content,
                                    composer,
                                    1597824,
                                    42
                                )
                            }
                        }
                        // Closes the description group, then the column node, then the loaded
                        // branch's replace group.
                        composerImpl.endReplaceGroup()
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the row, then the box. Leaving either out would leave the node tree
                    // open for everything after it.
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Stacks up to three anchored buttons in a column, using the captured Modifier as the
            // column's base.
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    val fillElement = androidx.compose.foundation.layout.c_2.a
                    // The captured modifier comes first, so caller padding or sizing applies
                    // before the fill element.
                    val columnModifier = (first as Modifier).then(fillElement)

                    val columnMeasurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.top, AlignmentCompanion.start, composer, 0)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeLayoutBuilder.materialize(composer, columnModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The column's measure policy, locals and modifier are set on the node in the
                    // same order as in variant 12.
                    Updater.set(composer, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    Updater.set(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // Each button field is optional; a null field leaves its group empty and draws
                    // nothing.
                    val anchoredButtonData = second as AnchoredButtonData
                    val primaryButton = anchoredButtonData.primaryButton
                    // Each button has its own replace group, so a missing primary button does not
                    // shift the slots of the others.
                    composerImpl.startReplaceGroup(2085383637)
                    // All three buttons get the same stacked-gap dimension read from resources,
                    // passed as their second value.
                    if (primaryButton != null) {
                        PreferenceScreens.primaryButton(
                            primaryButton,
                            androidx.compose.foundation.layout.a_2.l(fillElement, 0.0f, DimensionResources.dimension(composer, R.dimen.feed_buttons_stacked_gap), 1),
                            composer,
                            0
                        )
                    }
                    // Closes the primary group before the secondary one opens; the three groups
                    // stay siblings.
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(2085393879)

                    // The secondary button is drawn only when non-null, with the same spacing as
                    // the primary.
                    val button = anchoredButtonData.secondaryButton
                    if (button != null) {
                        val bottomPadding = androidx.compose.foundation.layout.a_2.l(fillElement, 0.0f, DimensionResources.dimension(composer, R.dimen.feed_buttons_stacked_gap), 1)
                        PreferenceScreens.secondaryButton(button, bottomPadding, composer, 0, 0)
                    }

                    // Closes the secondary group, and the text-button group follows.
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(2085404018)

                    // The text button is drawn last and only when present.
                    val textButton = anchoredButtonData.textButton
                    if (textButton != null) {
                        val textButtonPadding = androidx.compose.foundation.layout.a_2.l(fillElement, 0.0f, DimensionResources.dimension(composer, R.dimen.feed_buttons_stacked_gap), 1)
                        PreferenceScreens.textButton(textButton, textButtonPadding, composer, 0)
                    }

                    // Closes the text-button group, then the column node opened above.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The fallback for any variant above 13 or below 0. It calls the captured
                // ComposableLambda with the captured ComposeView and the current composer, passing
                // 8 as the flag.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as Composer).skipping) {
                    (first as ComposableLambda).invoke(second as ComposeView, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every composable branch ends here, whether it drew or skipped; only branch 10 returns
        // earlier with a Boolean.
        return Unit
    }
}
