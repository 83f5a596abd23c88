// Stand-in for Checklist of material-icons-extended, which no registry here serves: a plain square.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.Checklist: ImageVector
    get() = materialIcon(name = "Outlined.Checklist") {
        materialPath { moveTo(4f, 4f); horizontalLineTo(20f); verticalLineTo(20f); horizontalLineTo(4f); close() }
    }
