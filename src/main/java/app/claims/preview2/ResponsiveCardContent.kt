package app.claims.preview2

import app.ui.compose.Y_2
import app.ui.compose.v2_2
import app.editmember.ContactStateLambda

class ResponsiveCardContent(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val index: Int,
    val size: Int
)   : (G.v_2, d0.n_2, Int) -> Unit {
    override fun invoke(boxWithConstraintsScope: G.v_2, composer: d0.n_2, n: Int) {
        var n2 = n
        if ((n2 and 0x6) == 0) {
            // When the scope's change bits are unset, f() sets 4 if the scope changed, otherwise
            // 2.
            n2 = n2 or if ((composer as d0.r_2).f(boxWithConstraintsScope)) 4 else 2
        }
        if ((n2 and 0x13) == 18 && (composer as d0.r_2).y()) {
            composer.O()
            return
        }

        // Half of a() becomes PageCountCard's borderWidth, e.g. 300 gives 150.
        val f2 = boxWithConstraintsScope.a() / 2
        val modifier = p0.n_2.a
        val center = p0.b_2.e
        val cardModifier = androidx.compose.foundation.layout.c_2.p(
            androidx.compose.foundation.layout.b_2.a.a(modifier, center), null, 3)
        val elevation = v2_2.r(4f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 62)
        val contentColorLocal = Y_2.a
        val composerImpl = composer as d0.r_2
        val colors = v2_2.u(composerImpl.k(contentColorLocal) as app.ui.compose.V)
        val shape = M.e_2.a(10)
        // Remembered click handler, recreated when enabled or onClick change
        composerImpl.U(-1428123728)
        val enabled = this.enabled
        val changed = composerImpl.g(enabled)
        val onClick = this.onClick
        val invalid = changed or composerImpl.f(onClick)
        var remembered = composerImpl.J()
        // A new ContactStateLambda is built only when enabled or onClick changed or nothing is
        // stored yet; otherwise the stored one is reused.
        if (invalid || remembered == d0.m_2.a) {
            remembered = ContactStateLambda(enabled, onClick, 1)
            composerImpl.e0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val function = remembered as () -> Unit
        // Closes the group opened with U(-1428123728) before the card is emitted.
        composerImpl.q(false)
        v2_2.b(function, cardModifier, false, shape, colors, elevation, null, null,
            l0.b_2.b(-1007792914, PageCountCard(enabled,
            this.index, this.size, f2), composerImpl), composerImpl, 100663296, 196)
    }
}
