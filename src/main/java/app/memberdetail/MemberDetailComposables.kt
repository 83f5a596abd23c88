package app.memberdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui2.ArrowBackIcons

// Composable contents of the member detail screens, built once and shared by every caller.
object MemberDetailComposables {
    // The navigation icon of the member detail top bar.
    @JvmField
    val iconButtonContent: @Composable () -> Unit = {
        Icon(ArrowBackIcons.autoMirroredArrowBack, contentDescription = null)
    }
}
