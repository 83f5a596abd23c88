/*
 * Composes a card. First a changed-flags check can skip the whole body; otherwise it remembers a
 * chain of state objects in a fixed slot order and builds a measure policy and two callbacks from
 * them. These go, with a ContentLambda, to one layout call inside one replace group. The measure
 * policy, the callbacks and ContentLambda all share the same remembered instances across
 * recompositions.
 */
package app.ui.cards2

import app.ui.content.ContentLambda

/**
 * Card content: keeps its layout state remembered in the composition and lays out [ContentLambda]
 * on a background-colored modifier.
 */
class CardContentLambda(
    @JvmField val backgroundColor: Long,
    @JvmField val primaryNumber: Int,
    @JvmField val secondaryNumber: Int,
    @JvmField val titleText: String,
    @JvmField val botIconText: String
) : kd.l {
    /**
     * All arguments arrive untyped: changedFlags must be a Number and composer must be a Composer,
     * or the casts throw.
     */
    override fun f(cardScope: Any?, composer: Any?, changedFlags: Any?): Any? {
        val changed = (changedFlags as Number).toInt()
        // For example, flags 16 give 16 and 0x11 = 16, so the body is skipped if the composer is
        // skipping; flags 17 give 17, which takes the else branch.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.Modifier.Companion, backgroundColor, w0.L_2.a)
                .then(androidx.compose.foundation.layout.c_2.c)
            val impl = composer as androidx.compose.runtime.Composer
            impl.startReplaceGroup(-1003410150)
            impl.startReplaceGroup(212064437)
            impl.endReplaceGroup()

            // The density only seeds the holder when it is first created, so a later density
            // change does not rebuild the holder.
            val localDensity = impl.consume(P0.n0_2.f) as androidx.compose.ui.unit.Density
            val empty = androidx.compose.runtime.Composer.Empty

            // rememberedValue hands out slots by position, so these remember steps must keep this
            // order and must never be skipped conditionally, or each would read another's object.
            var holderSlot = impl.rememberedValue()
            if (holderSlot === empty) {
                holderSlot = p1.m_2(localDensity)
                impl.updateRememberedValue(holderSlot)
            }
            val constraintHolder = holderSlot as p1.m_2

            var stateSlot = impl.rememberedValue()
            if (stateSlot === empty) {
                stateSlot = p1.g_2()
                impl.updateRememberedValue(stateSlot)
            }
            val iconSizeState = stateSlot as p1.g_2

            var viewStateSlot = impl.rememberedValue()
            if (viewStateSlot === empty) {
                // With structural equality, writing the same Boolean again does not notify
                // readers.
                viewStateSlot = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
                impl.updateRememberedValue(viewStateSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val simulationViewState = viewStateSlot as androidx.compose.runtime.MutableState<Boolean>

            var handleSlot = impl.rememberedValue()
            if (handleSlot === empty) {
                handleSlot = p1.i_2(iconSizeState)
                impl.updateRememberedValue(handleSlot)
            }
            val iconSizeHandle = handleSlot as p1.i_2

            var propertySlot = impl.rememberedValue()
            if (propertySlot === empty) {
                // neverEqualPolicy makes every write of Unit count as a change, so this state
                // works as a trigger for whatever reads it.
                propertySlot = androidx.compose.runtime.mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
                impl.updateRememberedValue(propertySlot)
            }
            @Suppress("UNCHECKED_CAST")
            val simulationProperty = propertySlot as androidx.compose.runtime.MutableState<Unit>

            // Recreated whenever the holder changed or the 257 flag asks for it
            val measurementInvalid = impl.changedInstance(constraintHolder) or impl.changed(257)
            var measurementSlot = impl.rememberedValue()
            if (measurementInvalid || measurementSlot === empty) {
                // It shares the same remembered holder, handle and states that the content and
                // callbacks receive.
                measurementSlot = CardStateCallback(simulationProperty, constraintHolder, iconSizeHandle, simulationViewState, 0)
                impl.updateRememberedValue(measurementSlot)
            }
            val measurementBlock = measurementSlot as androidx.compose.ui.layout.MeasurePolicy

            var callbackSlot = impl.rememberedValue()
            if (callbackSlot === empty) {
                // It is created once and never rebuilt, which is sound because its inputs are
                // remembered instances that stay the same.
                callbackSlot = ThemeStyles(simulationViewState, iconSizeHandle, 0)
                impl.updateRememberedValue(callbackSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val contentCallback = callbackSlot as () -> Unit

            val holderChanged = impl.changedInstance(constraintHolder)
            var adapterSlot = impl.rememberedValue()
            // It captures only the holder, so it is rebuilt only when the holder instance changes.
            if (holderChanged || adapterSlot === empty) {
                adapterSlot = GenericErrorToast(constraintHolder, 0)
                impl.updateRememberedValue(adapterSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val materializerAdapter = adapterSlot as (Any?) -> Unit

            // The modifier wrapped with the adapter, the content under a fixed key, the measure
            // policy, the composer and 48 are passed as they are.
            M0.f0_2.a(
                V0.l.a(modifier, false, materializerAdapter),
                l0.b_2.b(
                    1200550679,
                    ContentLambda(
                        simulationProperty,
                        iconSizeState,
                        contentCallback,
                        primaryNumber,
                        secondaryNumber,
                        titleText,
                        botIconText
                    ),
                    impl
                ),
                measurementBlock,
                impl,
                48
            )
            // This closes the outer replace group; the inner group was opened and closed empty
            // above.
            impl.endReplaceGroup()
        }
        return Unit
    }
}
