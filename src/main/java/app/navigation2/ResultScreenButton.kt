package app.navigation2

import android.os.Parcelable
import androidx.compose.ui.graphics.vector.ImageVector
import au.com.valdevan.domain.model.Action
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Model to hold required and other optional information to render a cta button on a result screen.
 */
@Parcelize
data class ResultScreenButton(
    val title: String?,
    val isEnabled: Boolean = true,
    val action: Action? = null,
    val iconCode: String? = null,
    val popupMenuItems: List<@RawValue Any>? = null,
    val icon: Int? = null,
    val iconTint: Int? = null,
    @Transient @IgnoredOnParcel val iconVector: @RawValue ImageVector? = null,
    @Transient @IgnoredOnParcel val onClick: (() -> Unit)? = null
) : Parcelable
