/*
 * Supplies composable button content through a single f(o, o1, o2) entry, where o1 is the Composer
 * and o2 the changed flags, and the variant field chooses the body. Variants 0 and 1 place a text
 * label and an optional icon node, and the enabled flag decides whether the label comes before or
 * after the icon. Any other variant renders a payment block from a T5.t_2 value. The two public
 * constructors put different types into the shared content and action fields, and each branch
 * casts them back, so variant has to match what those fields hold. Every replace group opened in a
 * branch is closed in that same branch.
 */
package app.ui.cards2

import D8.W5_2
import D8.d6_2


import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2

/**
 * content holds a String for variants 0 and 1 and a T5.t_2 otherwise. action holds either a
 * composable icon lambda or a plain click callback, and is typed as Function<*> so that both fit.
 */
class ButtonContent2 private constructor(
    val variant: Int,
    val enabled: Boolean,
    val content: Any,
    val action: Function<*>?,
) : kd.l {
    /**
     * Label-and-icon form: the label becomes content and the icon lambda is stored in action,
     * where variants 0 and 1 cast it back to a (Composer, Int) lambda.
     */
    constructor(enabled: Boolean, label: String, icon: ((androidx.compose.runtime.Composer, Int) -> Unit)?, variant: Int) : this(
        variant = variant, enabled = enabled, content = label, action = icon,
    )
    /**
     * Payment form: variant is fixed at 2, which no when case names, so f runs the else branch,
     * and action is the click callback for the card row.
     */
    constructor(content: T5.t_2, action: () -> Unit, enabled: Boolean) : this(
        variant = 2, enabled = enabled, content = content, action = action,
    )

    /**
     * o is not read. o1 must be a Composer and o2 a Number carrying the changed flags, and every
     * branch returns Unit. The unchecked casts turn the stored action back into the type its
     * variant expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(
        o: Any?,
        o1: Any?,
        o2: Any?,
    ): Any {
        val modifier = androidx.compose.ui.Modifier.Companion
        val enabled = this.enabled
        val action = this.action
        val content = this.content
        // Variants 0 and 1 run the same steps and differ only in their replace-group keys.
        when (variant) {
            0 -> {
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = (o2 as Number).toInt()
                // When the masked flags equal 16 and the composer is skipping, skipToGroupEnd
                // keeps the earlier output and none of the body runs.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // Each optional call sits in its own replace group, so when enabled flips, the
                    // slot table replaces that group and the calls that follow stay aligned.
                    composerImpl.startReplaceGroup(-1217162566)
                    // An enabled button passes the label to I3_2.b before the icon node, and a
                    // disabled one does so after it, at the end of the branch. When icon is null,
                    // the label is the only call in both cases.
                    if (enabled) {
                        I3_2.b(
                            content as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 0, 0, 131070,
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1217159804)
                    val icon = action as ((androidx.compose.runtime.Composer, Int) -> Unit)?
                    if (icon != null) {
                        composerImpl.startReplaceGroup(-1217159572)
                        if (enabled) {
                            // The G.e_2.b call with a z_2.g size sits between the label and the
                            // icon. It comes before the icon when enabled and after it, under its
                            // own group, when disabled, mirroring the label order.
                            G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                        }
                        composerImpl.endReplaceGroup()
                        val boxModifier = androidx.compose.foundation.layout.c_2.f(modifier, a0.z_2.f)
                        val boxPolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, true)
                        val compoundKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materialized = p0.a_2.d(composerImpl, boxModifier)
                        val nodeConstructor = O0.j_2.b
                        // A reusable node is created on first insertion and reused on
                        // recomposition. Its TopStart policy, composition locals, key hash and
                        // materialized modifier must all be set before the icon composes into it
                        // and endNode closes it.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        d0.d_2.U(composerImpl, boxPolicy, O0.j_2.f)
                        d0.d_2.U(composerImpl, localMap, O0.j_2.e)
                        val setCompositeKeyHash = O0.j_2.g
                        // The compound key hash is written only when inserting or when the
                        // remembered value differs, so an unchanged node skips this update.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                            r3.c_2.n(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                        }
                        d0.d_2.U(composerImpl, materialized, O0.j_2.d)
                        // The icon is handed 0 as its changed flags.
                        icon(composerImpl, 0)
                        composerImpl.endNode()
                        composerImpl.startReplaceGroup(-1217149491)
                        if (!enabled) {
                            G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    if (!enabled) {
                        I3_2.b(
                            content as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 0, 0, 131070,
                        )
                    }
                }
                return Unit
            }
            // Same layout as variant 0 with different group keys. Here the String cast happens
            // once, up front, into label, so content must be a String on every pass.
            1 -> {
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-902471238)
                    val label = content as String
                    if (enabled) {
                        I3_2.b(
                            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 131070,
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-902468476)
                    val icon = action as ((androidx.compose.runtime.Composer, Int) -> Unit)?
                    if (icon != null) {
                        composerImpl.startReplaceGroup(-902468244)
                        if (enabled) {
                            G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                        }
                        composerImpl.endReplaceGroup()
                        val boxModifier = androidx.compose.foundation.layout.c_2.f(modifier, a0.z_2.f)
                        val boxPolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, true)
                        val compoundKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materialized = p0.a_2.d(composerImpl, boxModifier)
                        val nodeConstructor = O0.j_2.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        d0.d_2.U(composerImpl, boxPolicy, O0.j_2.f)
                        d0.d_2.U(composerImpl, localMap, O0.j_2.e)
                        val setCompositeKeyHash = O0.j_2.g
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                            r3.c_2.n(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                        }
                        d0.d_2.U(composerImpl, materialized, O0.j_2.d)
                        icon(composerImpl, 0)
                        composerImpl.endNode()
                        composerImpl.startReplaceGroup(-902458163)
                        if (!enabled) {
                            G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, a0.z_2.g))
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    if (!enabled) {
                        I3_2.b(
                            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 131070,
                        )
                    }
                }
                return Unit
            }
            else -> {
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // These values are shared by three calls. The header uses 24 on each side and
                    // 16 at the bottom, the hint uses 24 and 12, and the closing G.e_2.b call uses
                    // 16.
                    val horizontalPadding = 24f
                    val bottomPadding = 16f
                    val payment = content as T5.t_2
                    // The header call runs before any group is opened, so it is composed for every
                    // payment, whatever its method or id.
                    D8.K_2.c(
                        androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2),
                        T5.b_2.a,
                        l0.b_2.b(-1913912052, A4.b_2(14, payment), composer),
                        null,
                        null,
                        composer,
                        438,
                        24,
                    )
                    // payment.a serves as the button id. When it is null, the group below opens
                    // and closes empty, and only the row or the hint follows.
                    val buttonId = payment.a
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(161170079)
                    val method = payment.b
                    if (buttonId != null) {
                        // For Card, d6_2.a receives payment.c (or an empty string when it is null)
                        // and payment.d (or "genericCard"). For PayPal, it receives the paypal
                        // string resource and the enum name.
                        when (method) {
                            T5.s_2.Card -> {
                                composerImpl.startReplaceGroup(1732204225)
                                val cardName = payment.c ?: ""
                                d6_2.a(cardName, buttonId, payment.d ?: "genericCard", composerImpl, 0)
                                composerImpl.endReplaceGroup()
                            }
                            T5.s_2.PayPal -> {
                                composerImpl.startReplaceGroup(1732586889)
                                d6_2.a(W5_2.d(composerImpl, R.string.paypal), buttonId, method.name, composerImpl, 0)
                                composerImpl.endReplaceGroup()
                            }
                            else -> {
                                // Any other method, when buttonId is present, closes its group and
                                // then throws NoWhenBranchMatchedException(). That throw ends the whole invocation.
                                composerImpl.startReplaceGroup(1579895602)
                                composerImpl.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    composerImpl.endReplaceGroup()
                    // The choice between row and hint depends only on method, not on buttonId. A
                    // Card with a null id still gets the clickable row, and any method other than
                    // Card or PayPal has already thrown if it carried an id.
                    if (method == T5.s_2.Card) {
                        composerImpl.startReplaceGroup(702240580)
                        // The stored action, cast to () -> Unit, becomes the row's click callback.
                        // The enabled flag and the payment reach the row's content lambda through
                        // S5.P_2.
                        val clickableRow = androidx.compose.foundation.a_2.d(
                            androidx.compose.foundation.layout.c_2.a, false, null, V0.g_2(0), action as () -> Unit, 3,
                        )
                        val rowModifier = androidx.compose.foundation.layout.a_2.l(clickableRow, 8f, 0.0f, 2)
                        app.ui.compose.W0_2.a(
                            l0.b_2.b(785379812, S5.P_2(enabled, payment, 1), composerImpl), rowModifier, null, null,
                            null, null, null, 0.0f, 0.0f, composerImpl, 6, 508,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(702989230)
                        // PayPal, and any other non-Card method with a null id, passes a string
                        // resource to I3_2.b with bodySmall from the typography local, padded by
                        // 24 and 12.
                        val hintModifier = androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 12f)
                        I3_2.b(
                            W5_2.d(composerImpl, 2132017945), hintModifier,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composerImpl.consume(S3_2.a) as ThemeTypography).bodySmall, composerImpl, 48, 0, 65532,
                        )
                        composerImpl.endReplaceGroup()
                    }
                    G.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(modifier, bottomPadding))
                }
                return Unit
            }
        }
    }
}
