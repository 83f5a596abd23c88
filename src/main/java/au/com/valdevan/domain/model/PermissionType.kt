/*
 * Models the files and camera permissions as singletons, each with a type key, icon, title and
 * subtitle, usable with both kotlinx.serialization and Parcelable.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.ui.graphics.vector.ImageVector
import icons.FilesIcon
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class PermissionType private constructor(
    val type: String,
    @Contextual val icon: ImageVector,
    val title: String,
    val subtitle: String
) : Parcelable {

    @Parcelize
    data object Files : PermissionType(
        type = "files",
        icon = FilesIcon,
        title = "Files and media",
        subtitle = "Permission denied"
    )

    @Parcelize
    data object Camera : PermissionType(
        type = "camera",
        icon = Icons.Filled.CameraAlt,
        title = "Camera",
        subtitle = "Permission denied"
    )
}
