package app.adapter.text

import androidx.compose.ui.graphics.vector.ImageVector

// The direct debit title's icon under the name its compiled composable calls it by; no file holds its
// path, so it is the placeholder of ImageVectors.kt.
object ButtonStyles {
    @JvmStatic fun secondaryButtonColors(): ImageVector = placeholderIcon("secondaryButtonColors")
}
