/*
 * Keeps the state for applying the given UbColors: a holder whose first slot holds the colors, a
 * fixed done-and-undo action, an optional view, an enabled flag that starts false and a drawings
 * key.
 */
package ixrarex.internal

import P.v_2
import com.usabilla.sdk.ixrarex.sdk.form.model.UbColors
import kotlin.jvm.internal.Lambda

class ColorsState(colors: UbColors) : Jb.g_2 {
    @JvmField
    var view: Kb.b_2? = null

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val doneAction: Jb.a_2 = Jb.a_2.DONE_AND_UNDO

    /**
     * Holds the [UbColors] that should be applied.
     */
    @JvmField
    val colorsHolder: v_2 = v_2().also {
        it.a = colors
        it.b = Kb.a_2.c
    }

    init {
        Jb.f_2.HOVER
    }

    @JvmField
    val drawingsKey: String = "number_of_drawings"

    @JvmField
    var color: Lambda<*> = Kb.a_2.d
}
