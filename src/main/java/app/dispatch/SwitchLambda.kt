/*
 * Packs many unrelated zero-argument bodies into one Function0 class. Each instance holds two
 * untyped slots, target and source, plus an index, and invoke runs the branch for that index after
 * casting the slots to the types that branch needs. Branches range from resolving a view-model
 * provider factory, to forwarding to a held object, to updating Compose, accessibility or view
 * state; those that act only by side effect return Unit. Nothing is checked when an instance is
 * built, so a caller that pairs an index with slots of the wrong types gets a ClassCastException
 * only when invoke runs.
 */
package app.dispatch

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import au.com.valdevan.features.claims.AdditionalDocumentFragment
import au.com.valdevan.features.claims.CheckCreditPaymentFragment
import au.com.valdevan.features.claims.ClaimSubmissionFragment
import au.com.valdevan.features.claims.ClaimSubmissionLoadingSheet
import au.com.valdevan.features.claims.categories.ClaimCategoriesFragment
import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet
import au.com.valdevan.features.claims.details.ClaimDetailsFragment
import au.com.valdevan.features.claims.disclaimer.ClaimDisclaimerFragment
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
import au.com.valdevan.features.claims.preview.ClaimPreviewFragment
import au.com.valdevan.features.mycover.CoverAndExtrasFragment
import au.com.valdevan.features.notifications.ui.setting.NotificationSettingsFragment
import com.usabilla.sdk.ixrarex.screenshot.annotation.view.UbAnnotationCanvasView

/**
 * [SwitchLambda] is a lambda that switches on an integer value and runs the body
 * that belongs to that identifier.
 */
class SwitchLambda(
    /** The first target parameter used by the lambda. */
    @JvmField val target: Any?,
    /** An index used to switch behavior based on task type. */
    @JvmField val index: Int,
    /** The second source parameter used by the lambda. */
    @JvmField val source: Any?
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the instance for the back-stack branch: the fixed index 2 selects it, the navigator
     * state goes into target and the fragment into source.
     */
    constructor(
        fragment: androidx.fragment.app.Fragment,
        entry: z2.n_2,
        state: z2.p_2
    ) : this(state, 2, fragment)

    /**
     * Invokes the lambda and executes the code associated with the current index.
     */
    override fun invoke(): Any? {
        // Any index outside 0 to 28, including a negative one, falls through to the else branch.
        // Each branch reads only target and source, so the same instance can be invoked
        // repeatedly.
        return when (index) {
            0 -> {
                (this.target as He.k).k(this.source)
                // The call's own result is discarded, and Unit is returned.
                Unit
            }
            1 -> {
                // The computed value is handed out through the shared reference in target, so the
                // caller reads it from holder.element after invoke rather than from the return
                // value.
                val value = O0.f_2.i(this.source as B.U, M0.Y_2.a)
                val holder = this.target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                holder.element = value
                Unit
            }
            2 -> {
                val navigatorState = this.target as z2.p_2
                // Takes one snapshot of the flow's current list of entries and marks each entry in
                // that snapshot in turn. Entries added to the flow during the loop are not
                // visited.
                val backstackEntries = (navigatorState.f.a as kotlinx.coroutines.flow.MutableStateFlow<*>).value as Iterable<z2.n_2>
                backstackEntries.forEach {
                    // Level 2 is Log.VERBOSE. The check uses the FragmentManager tag while the
                    // message is written under FragmentNavigator, so the message appears only when
                    // verbose logging is enabled for the former.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $it due to fragment ${this.source as androidx.fragment.app.Fragment} viewmodel being cleared"
                        )
                    }
                    navigatorState.b(it)
                }
                Unit
            }
            // Cases 3 to 18 below use the owner's default factory and fall back to the fragment's own.
            3 -> {
                // Reading value forces the lazy owner at this point. When that owner has no
                // default factory of its own, the factory of the fragment held in target is
                // returned instead.
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as AdditionalDocumentFragment).defaultViewModelProviderFactory
            }
            4 -> {
                // The cast of target to the fragment class differs from branch to branch, so each
                // index must be paired with an instance of that exact class.
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as CheckCreditPaymentFragment).defaultViewModelProviderFactory
            }
            5 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimSubmissionFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimSubmissionLoadingSheet).defaultViewModelProviderFactory
            }
            7 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimCategoriesFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as CoverAndExtrasFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimSubmissionV2LoadingSheet).defaultViewModelProviderFactory
            }
            10 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimDetailsFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimDisclaimerFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimsLandingFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as NotificationSettingsFragment).defaultViewModelProviderFactory
            }
            14 -> {
                // Reads the state's current value once, so later changes to it do not affect this
                // call. The result of J.w_2 is what invoke returns.
                val model = (this.target as androidx.compose.runtime.State<*>).value as J.v_2
                val owner = this.source as J.e_2
                val ownerItem = B8.g_2((owner.c.f as I.G_2<*>).value as IntRange, model)
                J.w_2(owner, model, ownerItem)
            }
            15 -> {
                (this.target as A3.A_2).invoke() as androidx.lifecycle.viewmodel.CreationExtras
            }
            16 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as J5.e_2).defaultViewModelProviderFactory
            }
            17 -> {
                // A non-null value in target is returned unchanged. The source object is consulted
                // only when target is null.
                val cursorPosition = this.target as v0.d_2?
                if (cursorPosition == null) {
                    val cursor = this.source as O0.k0_2
                    // Only an attached node yields a rectangle of its own size.
                    if (cursor.U0().m) D8.R4_2.a(0L, C8.D2_2.b(cursor.c)) else null
                } else {
                    cursorPosition
                }
            }
            18 -> {
                val delegate = this.source as kotlin.Lazy<*>
                val ownerProducer = delegate.value as androidx.lifecycle.ViewModelStoreOwner
                (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.target as ClaimPreviewFragment).defaultViewModelProviderFactory
            }
            19 -> {
                // The icon is built with the Context from target, but its drawables are resolved
                // with the canvas view's own resources and theme.
                val pathIcon = ImageView(this.target as Context)
                UbAnnotationCanvasView.e
                val annotationCanvasView: View = this.source as UbAnnotationCanvasView
                val drawableEnabled = U2.o_2.a(annotationCanvasView.resources, 2131231275, annotationCanvasView.context.theme)
                val drawableDisabled = U2.o_2.a(annotationCanvasView.resources, 2131231274, annotationCanvasView.context.theme)
                val mask = StateListDrawable()
                mask.addState(intArrayOf(android.R.attr.state_activated), drawableEnabled)
                // The negated attribute matches any state in which activated is not set. The two
                // entries therefore cover every state, and toggling isActivated on the icon swaps
                // between the two drawables.
                mask.addState(intArrayOf(-android.R.attr.state_activated), drawableDisabled)
                pathIcon.setImageDrawable(mask)
                // Value 8 is View.GONE, so the returned icon is hidden until some caller makes it
                // visible.
                pathIcon.visibility = 8
                pathIcon
            }
            20 -> {
                // Example: the text changes from "ab" to "abc" while the selection stays at 2..2
                // and the composition stays null. Neither range differs, so the new value is not
                // stored and the state keeps the old text.
                val change = this.target as androidx.compose.ui.text.input.TextFieldValue
                val pointerState = this.source as androidx.compose.runtime.MutableState<Any?>
                // Store the new value unless both of its ranges are unchanged.
                if (change.selection == (pointerState.value as androidx.compose.ui.text.input.TextFieldValue).selection) {
                    if (change.composition != (pointerState.value as androidx.compose.ui.text.input.TextFieldValue).composition) {
                        pointerState.value = change
                    }
                } else {
                    pointerState.value = change
                }
                Unit
            }
            21 -> {
                val componentGetter = this.target as N.M0_2?
                if (componentGetter != null) {
                    // The list in d decides the path: when it is empty, the cached value in c is
                    // reused; otherwise a fresh value is built and cached in c.
                    val observerRegistrar = componentGetter.d
                    val closeable: X0.g_2?
                    if (observerRegistrar.isEmpty()) {
                        closeable = componentGetter.c
                    } else {
                        val sequentialValue = X0.d_2()
                        sequentialValue.b(componentGetter.a)
                        val dispatcher = N.m0_2(sequentialValue)
                        // The size is read once before the loop, so functions appended to the list
                        // while it runs are not called this time.
                        val staticValues = observerRegistrar.size
                        for (index in 0 until staticValues) {
                            (observerRegistrar[index] as Function1<Any?, Any?>).invoke(dispatcher)
                        }
                        closeable = sequentialValue.g()
                    }
                    // The result is written back to c even when it is null. When it is null,
                    // invoke returns the fallback held in source.
                    componentGetter.c = closeable
                    if (closeable != null) return closeable
                }
                this.source as X0.g_2
            }
            22 -> {
                val target = this.target as N.c0_2
                val event = this.source as d1.m_2
                val delegatee = d1.l(event.e)
                // Always returns true, whatever the held function does with the converted value.
                target.u.invoke(delegatee)
                true
            }
            23 -> {
                val semantics = (this.target as O0.H_2).y
                // The bit-8 mask on the first node is checked once before the walk, so no element
                // is visited when that bit is clear.
                if (((semantics.f as p0.p_2).d and 8) != 0) {
                    // Walks the chain through the e links. Only elements that themselves carry bit
                    // 8 are expanded.
                    var element: p0.p_2? = semantics.e as O0.z0_2?
                    while (element != null) {
                        if ((element.c and 8) != 0) {
                            var node: p0.p_2? = element
                            var uiElement: androidx.compose.runtime.collection.MutableVector<p0.p_2?>? = null
                            while (node != null) {
                                if (node is O0.y0_2) {
                                    val startsConfiguration = node.o0()
                                    // One shared reference is reused for every node in the walk,
                                    // so a node that does not start a new j_2 adds to the one left
                                    // by an earlier node.
                                    val action = this.source as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                                    // When o0() is true, a fresh j_2 with c = true replaces
                                    // action.element. Otherwise action.element must already hold a j_2, or the
                                    // casts below throw.
                                    if (startsConfiguration) {
                                        val configuration = V0.j_2()
                                        action.element = configuration
                                        configuration.c = true
                                    }
                                    // This flag is set on whichever j_2 is current at this node,
                                    // which may be one created by an earlier node.
                                    if (node.s0()) {
                                        (action.element as V0.j_2).b = true
                                    }
                                    node.n0(action.element as V0.j_2)
                                } else if ((node.c and 8) != 0 && node is O0.n_2) {
                                    // Scans the children through the f links. A single match is
                                    // followed directly without allocating the vector; once a
                                    // second match appears, the pending node and every later match
                                    // are pushed onto the vector.
                                    var child: p0.p_2? = node.o
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = child
                                            } else {
                                                // More than one match: collect them on a stack.
                                                if (uiElement == null) uiElement = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<p0.p_2>(16), 0)
                                                if (node != null) {
                                                    uiElement.add(node)
                                                    node = null
                                                }
                                                uiElement.add(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With exactly one match, node already points at that child,
                                    // so the walk descends without taking a node from the vector.
                                    if (count == 1) continue
                                }
                                // Every other case takes the next node from the vector through
                                // O0.f_2.f. The inner loop ends once this yields null.
                                node = O0.f_2.f(uiElement)
                            }
                        }
                        element = element.e
                    }
                }
                Unit
            }
            24 -> {
                val measureScope = this.target as O0.S_2
                // Uses the placement scope of the node's n field when one exists, and otherwise
                // the one obtained from O0.K_2.a.
                val placementScope = measureScope.a().n?.i ?: O0.K_2.a(measureScope.a).getPlacementScope()
                val graphicsLayerNode = this.source as O0.P_2
                val layerBlock = graphicsLayerNode.A
                // The two branches differ only in whether the layer block is passed to o0. Both
                // combine the node's B offset with placeable.e before placing.
                if (layerBlock != null) {
                    val placeable = measureScope.a()
                    val offset = graphicsLayerNode.B
                    val zIndex = graphicsLayerNode.C
                    M0.Z_2.a(placementScope, placeable)
                    placeable.o0(j1.h_2.c(offset, placeable.e), zIndex, layerBlock)
                } else {
                    val placeable = measureScope.a()
                    val offset = graphicsLayerNode.B
                    val zIndex = graphicsLayerNode.C
                    M0.Z_2.a(placementScope, placeable)
                    placeable.o0(j1.h_2.c(offset, placeable.e), zIndex, null)
                }
                Unit
            }
            25 -> {
                val node = this.target as O0.v0_2
                val scope = node.a.e()
                // When e() returns null, nothing is invoked and the call has no effect.
                if (scope != null) {
                    val call = this.source as O0.V
                    scope.invoke(O0.U(call))
                }
                Unit
            }
            26 -> {
                val androidComposeView = this.target as AndroidComposeView
                val event = this.source as KeyEvent
                AndroidComposeView.b(androidComposeView, event)
            }
            27 -> {
                val androidViewsHandler = this.target as AndroidComposeView
                val viewHolder = this.source as m1.q_2
                // removeViewInLayout drops the child without requesting a new layout.
                androidViewsHandler.`getAndroidViewsHandler$ui_release`().removeViewInLayout(viewHolder)
                val layoutNodeToHolder = androidViewsHandler.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                // The inner remove runs first and returns the layout node mapped to this holder;
                // that node is then the key removed from the reverse map, so both maps lose the
                // pair together.
                layoutNodeToHolder.remove(
                    androidViewsHandler.`getAndroidViewsHandler$ui_release`()
                        .getHolderToLayoutNode().remove(viewHolder)
                )
                // Value 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO, which puts the detached view back
                // to the default.
                viewHolder.importantForAccessibility = 0
                Unit
            }
            28 -> {
                val scrollObservationScope = this.target as P0.N0_2
                val scrollAxisRange = scrollObservationScope.e
                val x = scrollObservationScope.f
                val oldXValue = scrollObservationScope.c
                val oldYValue = scrollObservationScope.d
                var deltaX = 0.0f
                // Compares each supplier's current value with the value stored on the previous
                // call. Example: c holds 10f and the supplier in e now returns 25f, so deltaY is
                // 15f and the update below runs.
                val deltaY = if (scrollAxisRange != null && oldXValue != null) {
                    ((scrollAxisRange.a as Function0<*>).invoke() as Number).toFloat() - oldXValue
                } else {
                    0.0f
                }
                if (x != null && oldYValue != null) {
                    deltaX = ((x.a as Function0<*>).invoke() as Number).toFloat() - oldYValue
                }
                // When neither value moved, no bounds, ranges or events are touched, but the
                // stored values are still refreshed below.
                if (deltaY != 0.0f || deltaX != 0.0f) {
                    val scrollId = scrollObservationScope.a
                    val semanticsNode = this.source as P0.I_2
                    val nodeId = semanticsNode.E(scrollId)
                    val nodeInfo = semanticsNode.t().f(semanticsNode.n) as P0.P0_2?
                    if (nodeInfo != null) {
                        try {
                            val info = semanticsNode.o
                            if (info != null) {
                                val bounds = semanticsNode.k(nodeInfo)
                                info.a.setBoundsInScreen(bounds)
                            }
                        } catch (ignored: IllegalStateException) {
                            // The bounds are left unchanged.
                        }
                    }
                    // Invalidates the view in d after the bounds update, whether or not that
                    // update succeeded.
                    semanticsNode.d.invalidate()
                    val scrollNodeInfoHolder = semanticsNode.t().f(nodeId) as P0.P0_2?
                    if (scrollNodeInfoHolder != null) {
                        scrollNodeInfoHolder.a?.c?.let { scrollChildNode ->
                            if (scrollAxisRange != null) {
                                // The current ranges are recorded under the scrolled node's id
                                // before A is called with its child.
                                semanticsNode.q.i(nodeId, scrollAxisRange)
                            }
                            if (x != null) {
                                semanticsNode.r.i(nodeId, x)
                            }
                            semanticsNode.A(scrollChildNode)
                        }
                    }
                }
                if (scrollAxisRange != null) {
                    // Stores the supplier's current value so that the next call measures movement
                    // since this one. The supplier is called again here rather than reusing the
                    // earlier reading.
                    scrollObservationScope.c = (scrollAxisRange.a as Function0<*>).invoke() as Float?
                }
                if (x != null) {
                    scrollObservationScope.d = (x.a as Function0<*>).invoke() as Float?
                }
                Unit
            }
            else -> {
                val holder = this.target as P0.a_2
                val listener = this.source as P0.V0_2
                // This branch handles every index not matched above, so a stray index ends up
                // removing a listener.
                holder.removeOnAttachStateChangeListener(listener)
                Unit
            }
        }
    }
}
