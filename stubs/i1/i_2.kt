// Hand-on for TextAlign's box (a value class: Java can't name its constructor) under its shrunk name.
package i1

import androidx.compose.ui.text.style.TextAlign

object i_2 {
    /** TextAlign.box-impl: Left 1, Right 2, Center 3, Justify 4, Start 5, End 6. */
    @JvmStatic @JvmName("invoke") operator fun invoke(value: Int): TextAlign? = TextAlign.values().getOrNull(value - 1)
}
