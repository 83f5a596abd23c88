@file:JvmName("ImageVectorsKt")
package app.adapter.text

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

// The app's own icons under the names the compiled composables call them by (the member detail's
// lost-state icon, the direct debit app bar's and the product info's). No file holds their paths:
// each is a placeholder, a plain filled square.
val icon: ImageVector by lazy { placeholderIcon("icon") }

fun icon(): ImageVector = icon

fun defaultButtonColors(): ImageVector = placeholderIcon("defaultButtonColors")

internal fun placeholderIcon(name: String): ImageVector = materialIcon(name = name) {
    materialPath { moveTo(4f, 4f); lineTo(20f, 4f); lineTo(20f, 20f); lineTo(4f, 20f); close() }
}
