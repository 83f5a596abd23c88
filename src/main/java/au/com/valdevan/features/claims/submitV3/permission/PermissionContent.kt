package au.com.valdevan.features.claims.submitV3.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.ui.cards2.ResultState
import au.com.valdevan.R
import au.com.valdevan.common.composable.ResultScreen
import au.com.valdevan.common.composable.ResultStateData

/**
 * The claim submission's permission screen: a result screen that asks for access to the photos, its
 * one button running [onConfigure]. Title, body and button take the permission screen's strings
 * (the names the first commit's app/permission content reads).
 */
@Composable
fun PermissionContent(onConfigure: () -> Unit) {
    ResultScreen(
        ResultStateData(
            title = stringResource(R.string.enable_access_permission_impacted),
            body = stringResource(R.string.enable_access_description),
            type = ResultState.ERROR,
            anchoredButtonData = AnchoredButtonData(
                primaryButton = ResultScreenButton(
                    title = stringResource(R.string.import_photos),
                    onClick = onConfigure,
                ),
            ),
        ),
    )
}
