package app.support

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.productinfo.ContextAction
import app.productinfo.StringArgsComposeLambda

fun DisclaimerDialog(title: String, body: String, disclaimer: String, composer: d0.n_2, changed: Int) {
    val composerImpl = composer as d0.r_2
    composerImpl.W(-1279518810)
    var changedBits = changed
    // A slot the caller left at 0 is set here to 4 or 2 by the check on title. Body and disclaimer
    // get 32/16 and 256/128 the same way.
    if ((changed and 6) == 0) {
        changedBits = (if (composerImpl.f(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        changedBits = changedBits or (if (composerImpl.f(body)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedBits = changedBits or (if (composerImpl.f(disclaimer)) 256 else 128)
    }
    // The body is skipped only when mask 0x93 reads 2|16|128 = 146, bit 0 is clear, and y()
    // returns true.
    if ((changedBits and 0x93) != 146 || !composerImpl.y()) {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.U(2076184212)
        val h = composerImpl.h(context)
        var o = composerImpl.J()
        if (h || o == d0.m_2.a) {
            o = ContextAction(context, 0)
            composerImpl.e0(o)
        }
        val rememberedClickHandler = o as Function0<Unit>
        composerImpl.q(false)
        ComposerResolver.PageTitle(title, body, disclaimer, rememberedClickHandler, composerImpl, changedBits and 0x3fe)
    } else {
        composerImpl.O()
    }
    val updateScope = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = StringArgsComposeLambda(changed, 0, title, body, disclaimer)
    }
}
