/*
 * Produces a value with no arguments, with kind choosing the work done on holder. Kinds 0, 2 and 4
 * return the holder itself as a fragment. Kinds 1, 3, 5 and 6 call another producer and cast its
 * result to ViewModelStoreOwner. Others read dimensions or system services, build an input
 * connection or a packed size, or run side effects and return Unit. Each kind casts holder to one
 * fixed type, so a mismatched holder fails with ClassCastException only when invoke runs.
 */
package app.claims.home

import C.o_2
import C8.B2_2
import D.Z_2
import Fe.G_2
import M0.H_2
import androidx.compose.ui.layout.SubcomposeLayoutState as i0_2
import M0.z_2
import N.G0_2
import N.c0_2
import O0.F_2
import O0.P_2
import O0.S_2
import O0.k0_2
import P.B_2
import P.v_2
import P0.W
import P0.X
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.claims.preview.ClaimPreviewOwnerProvider
import app.sydalor.MarketingPromptFragment
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
import au.com.valdevan.features.claims.submitV3.learnMore.LearnMoreFragment
import au.com.valdevan.features.notifications.ui.setting.NotificationSettingsFragment
import com.usabilla.sdk.ixrarex.screenshot.annotation.view.UbAnnotationCanvasView
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

/**
 * Parameterless producer shared by many call sites; [kind] selects what is produced from [holder].
 */
class ClaimsLandingLazyFunction(
    val kind: Int,
    val holder: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Nothing is cached, so every call repeats the work, and a chained kind re-runs its inner
     * producer each time.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                (holder as ClaimsLandingFragment)
            // Chains can nest to any depth, but the innermost producer must yield a
            // ViewModelStoreOwner or this cast throws.
            1 ->
                (holder as ClaimsLandingLazyFunction).invoke() as ViewModelStoreOwner
            2 ->
                (holder as NotificationSettingsFragment)
            3 ->
                (holder as ClaimsLandingLazyFunction).invoke() as ViewModelStoreOwner
            4 ->
                (holder as MarketingPromptFragment)
            5 ->
                (holder as ClaimsLandingLazyFunction).invoke() as ViewModelStoreOwner
            6 ->
                (holder as ClaimPreviewOwnerProvider).invoke() as ViewModelStoreOwner
            7 -> {
                // The negation of H is passed to I, so the value sent depends on H at the moment
                // of the call.
                val toggle = holder as L.d_2
                toggle.I.invoke(!toggle.H)
                Unit
            }
            8 -> {
                // Returns the sum of two pixel dimensions. For example, if they resolve to 12 and
                // 8 pixels, the result is 20.
                val view: View = holder as UbAnnotationCanvasView
                val dimensionPixelSize = view.resources.getDimensionPixelSize(2131166234)
                view.resources.getDimensionPixelSize(2131166235) + dimensionPixelSize
            }
            9 ->
                (holder as Lb.e_2).resources.getDimensionPixelSize(2131166171)
            10 -> {
                val state: H_2 = (holder as i0_2).a()
                val node = state.a
                val count = (node.r() as f0.a_2).a.c
                // Work happens only when n differs from the count read from the node. In that case
                // every entry in f gets d set to true, and s0 runs unless A() is true.
                if (state.n != count) {
                    for (entry in state.f.entries) {
                        (entry.value as z_2).d = true
                    }
                    if (!node.A()) {
                        O0.H_2.s0(node, false, 7)
                    }
                }
                Unit
            }
            11 ->
                (holder as X0.g_2)
            12 -> {
                val value = C.l.a
                (holder as o_2).a.value = value
                Unit
            }
            13 ->
                (holder as c0_2).d()
            14 ->
                G0_2(holder as Z_2, 0.0f)
            15 -> {
                // The two size components are combined by B2_2.a, and the result is wrapped by box
                // before it is returned.
                val size = holder as androidx.compose.ui.unit.IntSize
                val packed = B2_2.a(size.a, size.b)
                j1.h_2.box(packed)
            }
            16 -> {
                val manager = holder as N0.d_2
                // Clears f first, then walks two pairs of parallel lists by shared index: d with
                // e, and b with c. Each pair must have equal lengths. The do-while loops are
                // guarded by count > 0, so empty lists are skipped.
                manager.f = false
                val set = HashSet<O0.c_2>()
                val owners = manager.d
                val ownerCount = owners.c
                val ownerLocals = manager.e
                if (ownerCount > 0) {
                    val items = owners.a
                    var index = 0
                    do {
                        val owner = items[index] as O0.H_2
                        val local = ownerLocals.a[index] as N0.h_2
                        val head = owner.y.f as p0.p_2
                        // Only entries with m set reach N0.d_2.b. All four lists are emptied with
                        // g whether or not entries matched.
                        if (head.m) {
                            N0.d_2.b(head, local, set)
                        }
                    } while (++index < ownerCount)
                }
                owners.g()
                ownerLocals.g()
                val nodes = manager.b
                val nodeCount = nodes.c
                val nodeLocals = manager.c
                if (nodeCount > 0) {
                    val items = nodes.a
                    var index = 0
                    do {
                        val node = items[index] as O0.c_2
                        val local = nodeLocals.a[index] as N0.h_2
                        if (node.m) {
                            N0.d_2.b(node, local, set)
                        }
                    } while (++index < nodeCount)
                }
                nodes.g()
                nodeLocals.g()
                // The HashSet removes duplicates, so a node collected from both walks gets O0
                // called once. This happens only after the lists have been cleared.
                for (node in set) {
                    node.O0()
                }
                Unit
            }
            17 -> {
                val layoutState = (holder as O0.H_2).t()
                layoutState.r.v = true
                val secondary = layoutState.s
                if (secondary != null) {
                    secondary.s = true
                }
                Unit
            }
            18 -> {
                // Runs in ordered passes over the same parent's children. First it saves h into g
                // and resets h to Int.MAX_VALUE. Then it clears d and runs D0().d(). Next, it
                // calls i0 and O on the parent for each child whose H() no longer matches g.
                // Finally it copies d into e.
                val placeable = holder as P_2
                val layoutState = placeable.F
                layoutState.k = 0
                val children = layoutState.a.L()
                val childCount = children.c
                if (childCount > 0) {
                    val items = children.a
                    var index = 0
                    do {
                        val child = (items[index] as O0.H_2).z()
                        // g must be saved before h is reset, because the comparison after D0().d()
                        // reads it.
                        child.g = child.h
                        child.h = Int.MAX_VALUE
                        child.s = false
                        if (child.k == F_2.InLayoutBlock) {
                            child.k = F_2.NotUsed
                        }
                    } while (++index < childCount)
                }
                val currentState = placeable.F
                val siblings = currentState.a.L()
                val siblingCount = siblings.c
                if (siblingCount > 0) {
                    val items = siblings.a
                    var index = 0
                    do {
                        (items[index] as O0.H_2).t().r.t.d = false
                    } while (++index < siblingCount)
                }
                placeable.o().D0().d()
                val parent = currentState.a
                val placed = parent.L()
                val placedCount = placed.c
                if (placedCount > 0) {
                    val items = placed.a
                    var index = 0
                    do {
                        val child = items[index] as O0.H_2
                        // Example: if g holds 2 and H() returns 2, nothing happens. If H() returns
                        // Int.MAX_VALUE, the parent gets i0 and O, and the child also gets w0.
                        if (child.z().g != child.H()) {
                            parent.i0()
                            parent.O()
                            if (child.H() == Int.MAX_VALUE) {
                                child.z().w0()
                            }
                        }
                    } while (++index < placedCount)
                }
                val remaining = parent.L()
                val remainingCount = remaining.c
                if (remainingCount > 0) {
                    val items = remaining.a
                    var index = 0
                    do {
                        val lines = (items[index] as O0.H_2).t().r.t
                        lines.e = lines.d
                    } while (++index < remainingCount)
                }
                Unit
            }
            19 -> {
                val state = holder as S_2
                state.a().b(state.t)
                Unit
            }
            20 -> {
                (holder as k0_2).n?.a1()
                Unit
            }
            21 ->
                ((holder as v_2).a as View).context.getSystemService("input_method") as InputMethodManager
            22 ->
                BaseInputConnection((holder as B_2).a, false)
            23 -> {
                G_2.h((holder as W).c, null)
                Unit
            }
            24 -> {
                (holder as X).b = null
                Unit
            }
            25 -> {
                ((holder as kotlin.jvm.internal.Ref.ObjectRef<*>).element as Function0<*>).invoke()
                Unit
            }
            26 -> {
                val fragment = holder as LearnMoreFragment
                // Returns the fragment's arguments Bundle and throws IllegalStateException when
                // none were set.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            27 ->
                {
                    // Kinds 27 and 28 each clear one field, run the same three O0.f_2 calls in the
                    // same order, and return true.
                    val target = holder as R.h_2
                    target.C = null
                    O0.f_2.p(target)
                    O0.f_2.o(target)
                    O0.f_2.n(target)
                    true
                }
            28 ->
                {
                    val target = holder as R.k
                    target.y = null
                    O0.f_2.p(target)
                    O0.f_2.o(target)
                    O0.f_2.n(target)
                    true
                }
            else -> {
                S.F_2.a
                // Reads the State's current value on each call, so the result follows the latest
                // value. A value that is not a v0.c_2 throws.
                v0.c_2(((holder as State<Any?>).value as v0.c_2).a)
            }
        }
}
