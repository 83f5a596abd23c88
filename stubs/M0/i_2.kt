// Hand-on for ContentScale's companion constants under their shrunk name.
package M0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val f: ContentScale = ContentScale.None
}
