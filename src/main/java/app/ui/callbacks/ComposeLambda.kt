/*
 * Supplies composable bodies that take a receiver scope, a Composer and a changed-flags integer,
 * with the body chosen by kind. Kind 0 builds a state selector from EditAddressState, with an
 * ExpandedIconLambda icon and a menu of MenuItemsLambda items, while every other kind animates a
 * claim item from ClaimPreviewState. The two public constructors fix kind at 0 and 1 and select
 * which capture types are stored. Both branches compute dirty flags first and skip the body when
 * the composer can skip.
 */
package app.ui.callbacks

import D8.W5_2
import D8.c6_2
import N.E0_2
import app.ui.compose.g2_2
import app.ui.compose.p0_2
import app.ui.compose.s0_2
import app.claims.preview2.ClaimItemContent
import app.claims.preview2.ClaimPreviewState
import androidx.compose.runtime.Composer

/**
 * In kind 0 enabled acts as the expanded flag and callback is the dismiss handler; in kind 1
 * callback is the click handler.
 */
class ComposeLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val enabled: Boolean,
    val callback: kotlin.Function<*>,
) : kd.l {

    constructor(first: EditAddressState, second: Function1<*, *>, enabled: Boolean, callback: Function1<*, *>) :
        this(0, first, second, enabled, callback)

    /**
     * enabled precedes the holder argument here, unlike the stored field order.
     */
    constructor(first: ClaimPreviewState, enabled: Boolean, second: J.e_2, callback: Function0<*>) :
        this(1, first, second, enabled, callback)

    /**
     * The receiver is cast to a different scope type per branch, so a scope of the wrong type
     * fails at the cast.
     */
    override fun f(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (kind) {
        0 -> {
            val scope = receiver as s0_2
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            // If changed has neither bit of 6 set, dirty gains 4 when the composer reports the
            // scope changed and 2 otherwise; skipping needs dirty and 0x13 to equal 18, for
            // example changed 16 with an unchanged scope gives dirty 18.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) (composer as Composer).changed(scope) else (composer as Composer).changedInstance(scope)) 4 else 2)
            } else {
                changed
            }
            // Skip recomposition when nothing changed
            if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                val modifier = s0_2.b(scope, androidx.compose.foundation.layout.c_2.a)
                val state = first as EditAddressState
                val selectedState = state.selectedState
                val selectedName = selectedState?.name
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(822306099)
                // With no state selected, the string resource fills the text; the lookup sits
                // inside its own replace group.
                val text = selectedName ?: W5_2.d(composerImpl, 2132018029)
                composerImpl.endReplaceGroup()
                // Input is disabled while the state is loading.
                val fieldEnabled = !state.isLoading
                val colors = p0_2.b(composerImpl)
                val label = StateDropdownSingletons.label
                // The same flag drives the icon's expanded look and the menu call's first
                // argument, keeping both in step.
                val expanded = enabled
                val trailingIcon = l0.b_2.b(-1054646497, ExpandedIconLambda(0, expanded), composerImpl)
                val supportingText = StateDropdownSingletons.supportingText
                g2_2.b(
                    text, second as Function1<*, *>, modifier, fieldEnabled, true, null, label, null, null,
                    trailingIcon, null, null, supportingText, false, null, null, null, false, 0, 0, null, null,
                    colors, composerImpl, 806903808, 384, 0, 4189600
                )
                val menuBase = androidx.compose.ui.Modifier.Companion
                val anchor = scope.i
                val anchorType = scope.j
                // The menu modifier uses the anchor values read from the receiver scope.
                val menuModifier = androidx.compose.ui.layout.a_2.b(menuBase, E0_2(true, anchor, anchorType))
                val popupProperties = androidx.compose.ui.window.PopupProperties(true, true, true)
                composerImpl.startReplaceGroup(822344904)
                val onDismiss = callback as Function1<*, *>
                val callbackChanged = composerImpl.changed(onDismiss)
                // Remembered dismiss handler, recreated when the callback changes
                var dismissRequest: Any? = composerImpl.rememberedValue()
                // The handler is rebuilt when the callback changed or when the slot still holds
                // Composer.Empty.
                if (callbackChanged || dismissRequest == Composer.Empty) {
                    dismissRequest = DismissLambda(0, onDismiss)
                    composerImpl.updateRememberedValue(dismissRequest)
                }
                val onDismissRequest = dismissRequest as Function0<*>
                composerImpl.endReplaceGroup()
                val onValueChange = second as Function1<*, *>
                // Both onValueChange and onDismiss go into the item content, so each item has both
                // handlers.
                val menuItems = l0.b_2.b(-1746681139, MenuItemsLambda(onValueChange, 0, onDismiss), composerImpl)
                a0.e_2.a(
                    enabled, onDismissRequest, menuModifier, 0L, null, popupProperties, null, 0L, 0.0F, 0.0F,
                    null, menuItems, composerImpl, 196608, 48, 2008
                )
            }
            Unit
        }
        else -> {
            // Every kind other than 0 comes here, and this branch checks the scope with changed
            // only.
            val scope = receiver as G.z_2
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            val dirty = if ((changed and 6) == 0) {
                changed or (if ((composer as Composer).changed(scope)) 4 else 2)
            } else {
                changed
            }
            // Skip recomposition when nothing changed
            if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                val modifier = G.z_2.a(scope, androidx.compose.foundation.layout.c_2.c)
                val expanded = (first as ClaimPreviewState).expanded
                val stateHolder = second as J.e_2
                val onClick = callback as Function0<*>
                val isEnabled = this.enabled
                val state = first as ClaimPreviewState
                // expanded is passed with the label "Claim item animation", and ClaimItemContent
                // receives the scope, enabled flag, state, holder and click handler.
                c6_2.b(
                    expanded, modifier, null, null, "Claim item animation", null,
                    l0.b_2.b(-337079047, ClaimItemContent(scope, isEnabled, state, stateHolder, onClick), composer),
                    composer, 1597440, 44
                )
            }
            Unit
        }
    }
}
