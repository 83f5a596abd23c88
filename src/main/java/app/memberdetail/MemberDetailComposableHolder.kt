package app.memberdetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import au.com.valdevan.features.memberdetail.R

/** The member detail top bar's title, as the compiled screen passes it. */
object MemberDetailComposableHolder {
    @JvmField
    val headerLambda: @Composable () -> Unit = { Text(stringResource(R.string.fragment_member_detail_header)) }
}
