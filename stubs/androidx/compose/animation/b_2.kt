// Hand-on for Modifier.animateContentSize (its defaults), under its shrunk name.
package androidx.compose.animation

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
