/*
 * Composable helpers that emit layout nodes through a Composer, plus geometry helpers over M0.t_2
 * and packed 64-bit values. PlaceholderLayout and ScrollableContent each open a restart group,
 * encode per-parameter change flags, then either skip or create or reuse a node and feed it its
 * inputs, and finally register a restart lambda. ScrollableContentWithDefaults supplies a default
 * modifier and a remembered SubcomposeLayoutState before delegating to ScrollableContent. The
 * bounds helpers climb l() links through findRootNode.
 */
package app.ui.layout

import app.dispatch.BundleArgs
import app.benefits.header.Helpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

@JvmField
public val defaultInsets: M0.U = M0.U(6)

public fun PlaceholderLayout(
    modifier: androidx.compose.ui.Modifier,
    content: androidx.compose.runtime.internal.ComposableLambda,
    alignment: androidx.compose.ui.layout.MeasurePolicy,
    composer: androidx.compose.runtime.Composer,
    oldSize: Int
) {

    val r2 = composer as androidx.compose.runtime.Composer
    r2.startRestartGroup(1949933075)
    // Each parameter has a 3-bit slot in the flags: modifier in bits 0-2, content in 3-5 and
    // alignment in 6-8. A slot the caller left at 0 gets 2 when unchanged or the changed value
    // when changed; for example, oldSize 0 with nothing changed gives 2 + 16 + 128 = 146.
    var size = if ((oldSize and 6) == 0) ((if (r2.changed(modifier)) 4 else 2) or oldSize) else oldSize
    if ((oldSize and 0x30) == 0) {
        size = size or if (r2.changedInstance(content)) 32 else 16
    }
    if ((oldSize and 0x180) == 0) {
        size = size or if (r2.changed(alignment)) 256 else 128
    }
    // 0x93 keeps bit 0 and the middle bit of each slot. 146 means every slot holds 2 and bit 0 is
    // clear. Only then, and when r2.skipping is true, is the body skipped through r2.skipToGroupEnd().
    if ((size and 0x93) != 146 || !r2.skipping) {

        val pos = r2.compoundKeyHash
        val layout = p0.a_2.d(r2, modifier)
        val aug = r2.currentCompositionLocalMap

        // Moves content's slot up three places for later extraction. With content unchanged, size
        // holds 16 there, shl 3 gives 128, the mask keeps 128, and or 6 gives 134.
        val size1 = (size shl 3) and 0x380 or 6
        r2.startReusableNode()
        if (r2.inserting) {
            r2.createNode(O0.i_2.d)
        } else {
            r2.useNode()
        }

        d0.d_2.U(r2, alignment, O0.j_2.f)
        d0.d_2.U(r2, aug, O0.j_2.e)

        if (r2.inserting) {
            r2.b(Unit, d0.i_2(2, 2))
        }

        d0.d_2.U(r2, layout, O0.j_2.d)

        val value = O0.j_2.g
        // configureItem runs on the r2.inserting path, or when the stored value no longer equals pos.
        if (r2.inserting || r2.rememberedValue() != pos) {
            Helpers.configureItem(pos, r2, pos, value)
        }

        // (134 shr 6) and 0xe gives 2, so content receives its own change flag in the low slot.
        BundleArgs.invokeContent((size1 shr 6) and 0xe, content, r2, true)
    } else {
        r2.skipToGroupEnd()
    }
    // When endRestartGroup returns a scope, it stores C.p_2 built from the original arguments and
    // oldSize, so a restart re-runs with the caller's flags rather than the computed ones.
    val aft = r2.endRestartGroup() ?: return
    aft.updateScope(C.p_2(modifier, content, alignment, oldSize))
}

public fun packFloatPair(
    width: Float,
    height: Float
): Long {
    val widthBits = width.toRawBits().toLong()
    val heightBits = height.toRawBits().toLong()
    // Width fills the upper 32 bits and height the lower 32. A negative height has bit 31 set, so
    // toLong copies ones into the upper half; the mask clears them so width's bits survive.
    return widthBits shl 32 or (heightBits and 0x00000000FFFFFFFFL)
}

public fun ScrollableContent(
    lifecycleOwner: androidx.compose.ui.layout.SubcomposeLayoutState,
    modifier: androidx.compose.ui.Modifier,
    content: Function2<androidx.compose.runtime.Composer, Int, Unit>,
    composer: androidx.compose.runtime.Composer,
    oldSize: Int
) {

    var aft: androidx.compose.runtime.ScopeUpdateScope?
    val compImpl: androidx.compose.runtime.Composer = composer as androidx.compose.runtime.Composer
    compImpl.startRestartGroup(-511989831)
    // Uses the same slot scheme as PlaceholderLayout, but with lifecycleOwner in bits 0-2,
    // modifier in 3-5 and content in 6-8; lifecycleOwner and content are compared by instance.
    var size: Int = if ((oldSize and 6) == 0) ((if (compImpl.changedInstance(lifecycleOwner)) 4 else 2) or oldSize) else oldSize

    if ((oldSize and 0x30) == 0) {
        size = size or if (compImpl.changed(modifier)) 32 else 16
    }
    if ((oldSize and 0x180) == 0) {
        size = size or if (compImpl.changedInstance(content)) 256 else 128
    }
    if ((size and 0x93) != 146 || !compImpl.skipping) {
        val pos: Int = compImpl.compoundKeyHash
        val layout = d0.d_2.P(compImpl)
        val nodeModifier = p0.a_2.d(compImpl, modifier)
        val ctx = compImpl.currentCompositionLocalMap
        compImpl.startReusableNode()
        if (compImpl.inserting) {
            compImpl.createNode(O0.i_2.d)
        } else {
            compImpl.useNode()
        }
        d0.d_2.U(compImpl, lifecycleOwner, lifecycleOwner.c)
        d0.d_2.U(compImpl, layout, lifecycleOwner.d)
        d0.d_2.U(compImpl, content, lifecycleOwner.e)
        d0.d_2.U(compImpl, ctx, O0.j_2.e)
        d0.d_2.U(compImpl, nodeModifier, O0.j_2.d)
        val measurePolicy = O0.j_2.g
        if (compImpl.inserting || compImpl.rememberedValue() != pos) {
            Helpers.configureItem(pos, compImpl, pos, measurePolicy)
        }
        compImpl.endNode()
        if (!compImpl.skipping) {
            compImpl.startReplaceGroup(-26580342)
            val changed = compImpl.changedInstance(lifecycleOwner)
            var item: Any? = compImpl.rememberedValue()
            // The callback is rebuilt only when the lifecycleOwner check is true or the slot still
            // holds androidx.compose.runtime.Composer.Empty. Otherwise the stored one is reused.
            if (changed || item == androidx.compose.runtime.Composer.Empty) {
                item = I4.e_2(10, lifecycleOwner)
                compImpl.updateRememberedValue(item)
            }
            d0.d_2.h(item as Function0<*>, compImpl)
            compImpl.endReplaceGroup()
        } else {
            compImpl.startReplaceGroup(-26502501)
            compImpl.endReplaceGroup()
        }
    } else {
        compImpl.skipToGroupEnd()
    }
    aft = compImpl.endRestartGroup()
    if (aft == null) {
        return
    }
    aft.updateScope(C.p_2(lifecycleOwner, modifier, content, oldSize, 3))
}

public fun ScrollableContentWithDefaults(
    modifier: androidx.compose.ui.Modifier,
    content: Function2<androidx.compose.runtime.Composer, Int, Unit>,
    composer: androidx.compose.runtime.Composer,
    oldSize: Int,
    defaultFlags: Int
) {
    var newModifier: androidx.compose.ui.Modifier = modifier

    val compImpl: androidx.compose.runtime.Composer = composer as androidx.compose.runtime.Composer
    compImpl.startRestartGroup(-1298353104)
    // Bit 0 of defaultFlags replaces the passed modifier with Modifier.Companion and forces its
    // slot to 6, so no change check runs for it.
    val currentFlags = defaultFlags and 1
    var changedFlags = if (currentFlags != 0) {
        oldSize or 6
    } else if ((oldSize and 6) == 0) {
        (if (compImpl.changed(newModifier)) 4 else 2) or oldSize
    } else {
        oldSize
    }
    if ((oldSize and 0x30) == 0) {
        changedFlags = changedFlags or if (compImpl.changedInstance(content)) 32 else 16
    }
    // 0x13 keeps bit 0 and the middle bits of both slots. For example, defaultFlags 1 with
    // unchanged content gives 6 or 16 = 22, and 22 and 0x13 = 18, so the call can be skipped.
    if ((changedFlags and 0x13) == 18 && compImpl.skipping) compImpl.skipToGroupEnd() else {
        if (currentFlags != 0) {
            newModifier = androidx.compose.ui.Modifier.Companion
        }
        // One SubcomposeLayoutState is created when the slot holds androidx.compose.runtime.Composer.Empty. It is stored and then reused on
        // later passes.
        var item: Any? = compImpl.rememberedValue()
        if (item == androidx.compose.runtime.Composer.Empty) {
            item = androidx.compose.ui.layout.SubcomposeLayoutState(M0.U.b)
            compImpl.updateRememberedValue(item)
        }
        // The shift moves modifier's slot to bits 3-5 and content's to bits 6-8, leaving slot 0
        // clear so ScrollableContent checks the state itself. For example, 22 becomes 176, which
        // the 0x3F0 mask keeps.
        ScrollableContent(item as androidx.compose.ui.layout.SubcomposeLayoutState, newModifier, content, compImpl, (changedFlags shl 3) and 0x3F0)
    }
    val aft = compImpl.endRestartGroup() ?: return
    // The restart lambda gets newModifier, so a defaulted call restarts with Modifier.Companion,
    // along with the original oldSize and defaultFlags.
    aft.updateScope(H.j_2(newModifier, content, oldSize, defaultFlags))
}

fun M0.t_2.localBoundsOf(): v0.d_2 {
    // With no l() result, the bounds run from the origin to P() split into halves; P() equal to
    // (100 shl 32) or 50 gives (0, 0, 100, 50).
    val parent = l()
    if (parent != null) {
        return parent.j(this, true)
    } else {
        val longVar = P()
        return v0.d_2(0f, 0f, (longVar shr 32).toInt().toFloat(), (longVar and 0xffffffffL).toInt().toFloat())
    }
}

fun M0.t_2.rootBoundsOf(): v0.d_2 {
    val rootWrapper = findRootNode(this)
    val bounds = rootWrapper.P()
    val width = (bounds shr 32).toInt().toFloat()
    val height = (bounds and 0xffffffffL).toInt().toFloat()
    val targetBounds = findRootNode(this).j(this, true)
    // Clamps each edge to the range from zero to the root's width or height. For example, (-10, 5,
    // 300, 40) in a 200 by 100 root becomes (0, 5, 200, 40).
    var left = if (targetBounds.a < 0f) 0f else targetBounds.a
    if (left > width) left = width
    var top = if (targetBounds.b < 0f) 0f else targetBounds.b
    if (top > height) top = height
    var right = if (targetBounds.c < 0f) 0f else targetBounds.c
    if (right > width) right = width
    var bottom = if (targetBounds.d < 0f) 0f else targetBounds.d
    if (bottom > height) bottom = height

    if (left == right || top == bottom) {
        return v0.d_2.e
    }
    // All four corners are mapped through f, and the result is the smallest box holding them, so
    // it encloses all four mapped points whatever order they come back in.
    val tl = rootWrapper.f(D8.Q4_2.d(left, top))
    val tr = rootWrapper.f(D8.Q4_2.d(right, top))
    val br = rootWrapper.f(D8.Q4_2.d(right, bottom))
    val bl = rootWrapper.f(D8.Q4_2.d(left, bottom))

    val oxTl = v0.c_2.d(tl)
    val oxTr = v0.c_2.d(tr)
    val oxBl = v0.c_2.d(bl)
    val oxBr = v0.c_2.d(br)

    val l = Math.min(oxTl, Math.min(oxTr, Math.min(oxBl, oxBr)))
    val r = Math.max(oxTl, Math.max(oxTr, Math.max(oxBl, oxBr)))

    val oyTl = v0.c_2.e(tl)
    val oyTr = v0.c_2.e(tr)
    val oyBl = v0.c_2.e(bl)
    val oyBr = v0.c_2.e(br)

    val t = Math.min(oyTl, Math.min(oyTr, Math.min(oyBl, oyBr)))
    val b = Math.max(oyTl, Math.max(oyTr, Math.max(oyBl, oyBr)))
    return v0.d_2(l, t, r, b)
}

public fun intsEqual(a: Int, b: Int) = a == b

public fun findRootNode(node: M0.t_2): M0.t_2 {
    var current = node
    var parent = node.l()
    while (parent != null) {
        current = parent
        parent = parent.l()
    }
    // If the top of the l() chain is an O0.k0_2, its n links are followed to their end; any other
    // type is returned as found.
    var result = current as? O0.k0_2 ?: return current
    var root = result.n
    while (root != null) {
        result = root
        root = root.n
    }
    return result
}

public fun findOuterCoordinator(root: O0.W): O0.W {
    // Follows G()?.c from root.l.l until it is null, then casts y.d to O0.k0_2. A failed cast or a
    // null S0() throws.
    var outerCoordinator: O0.H_2 = root.l.l
    while (outerCoordinator.G()?.c != null) {
        outerCoordinator = outerCoordinator.G()!!.c!!
    }
    return (outerCoordinator.y.d as O0.k0_2).S0()!!
}

public fun multiplySizeByScale(size: Long, scale: Long): Long {
    val width = v0.f_2.d(size)
    val unspecified = M0.e0_2.a
    if (scale == unspecified) {
        D8.N_2.c("ScaleFactor is unspecified")
    }
    // The upper 32 bits of scale hold the float that multiplies width, and the lower 32 bits hold
    // the one that multiplies height. For example, factors 2 and 0.5 turn a 10 by 20 size into 20
    // by 10.
    val scaledWidth = Float.fromBits((scale shr 32).toInt()) * width
    val height = v0.f_2.b(size)
    if (scale == unspecified) {
        D8.N_2.c("ScaleFactor is unspecified")
    }
    return D8.T4_2.a(scaledWidth, Float.fromBits((scale and 0xffffffffL).toInt()) * height)
}
