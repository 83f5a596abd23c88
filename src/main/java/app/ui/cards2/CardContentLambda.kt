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
    override fun f(cardScope: Any?, composer: Any?, changedFlags: Any?): Any? {
        val changed = (changedFlags as Number).toInt()
        // The body is skipped only when changedFlags has bit 0x10 set and bit 0x01 clear and y()
        // reports true; O() then stands in for everything below.
        if ((changed and 0x11) == 16 && (composer as d0.r_2).y()) {
            composer.O()
        } else {
            val modifier = androidx.compose.foundation.a_2.a(p0.n_2.a, backgroundColor, w0.L_2.a)
                .D(androidx.compose.foundation.layout.c_2.c)
            val impl = composer as d0.r_2
            // Each U is paired with a q(false): the second closes at once, the first after the
            // layout call at the end of this branch.
            impl.U(-1003410150)
            impl.U(212064437)
            impl.q(false)

            val localDensity = impl.k(P0.n0_2.f) as j1.b_2
            val empty = d0.m_2.a

            // Slots are read by position in this order on every pass; moving or adding a read
            // would hand a later cast the wrong object.
            var holderSlot = impl.J()
            if (holderSlot === empty) {
                // Built only while the slot is empty, so a later density change does not reach the
                // held object.
                holderSlot = p1.m_2(localDensity)
                impl.e0(holderSlot)
            }
            val constraintHolder = holderSlot as p1.m_2

            var stateSlot = impl.J()
            if (stateSlot === empty) {
                stateSlot = p1.g_2()
                impl.e0(stateSlot)
            }
            val iconSizeState = stateSlot as p1.g_2

            var viewStateSlot = impl.J()
            if (viewStateSlot === empty) {
                viewStateSlot = d0.d_2.N(false, d0.T_2.f)
                impl.e0(viewStateSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val simulationViewState = viewStateSlot as d0.Z_2<Boolean>

            var handleSlot = impl.J()
            if (handleSlot === empty) {
                // Must stay after iconSizeState's slot, since it wraps that state object.
                handleSlot = p1.i_2(iconSizeState)
                impl.e0(handleSlot)
            }
            val iconSizeHandle = handleSlot as p1.i_2

            var propertySlot = impl.J()
            if (propertySlot === empty) {
                propertySlot = d0.d_2.N(Unit, d0.T_2.c)
                impl.e0(propertySlot)
            }
            @Suppress("UNCHECKED_CAST")
            val simulationProperty = propertySlot as d0.Z_2<Unit>

            // Recreated whenever the holder changed or the 257 flag asks for it
            val measurementInvalid = impl.h(constraintHolder) or impl.d(257)
            var measurementSlot = impl.J()
            if (measurementInvalid || measurementSlot === empty) {
                // Gets all four remembered objects, the same instances that ContentLambda and
                // ThemeStyles receive.
                measurementSlot = CardStateCallback(simulationProperty, constraintHolder, iconSizeHandle, simulationViewState, 0)
                impl.e0(measurementSlot)
            }
            val measurementBlock = measurementSlot as M0.L_2

            var callbackSlot = impl.J()
            // Built once and never rebuilt; its inputs come from remembered slots, so they stay
            // the same instances across passes.
            if (callbackSlot === empty) {
                callbackSlot = ThemeStyles(simulationViewState, iconSizeHandle, 0)
                impl.e0(callbackSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val contentCallback = callbackSlot as () -> Unit

            val holderChanged = impl.h(constraintHolder)
            var adapterSlot = impl.J()
            // Rebuilt only when h() reports a change for the holder.
            if (holderChanged || adapterSlot === empty) {
                adapterSlot = GenericErrorToast(constraintHolder, 0)
                impl.e0(adapterSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val materializerAdapter = adapterSlot as (Any?) -> Unit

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
            impl.q(false)
        }
        return Unit
    }
}
