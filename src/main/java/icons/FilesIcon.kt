package icons

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

// The files and media permission's icon (PermissionType.Files); its art is not in the sources, so
// a plain square stands in.
val FilesIcon: ImageVector = materialIcon(name = "FilesIcon") {
    materialPath { moveTo(4f, 4f); horizontalLineTo(20f); verticalLineTo(20f); horizontalLineTo(4f); close() }
}
