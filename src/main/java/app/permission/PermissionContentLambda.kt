/*
 * Works as a raw Compose lambda that takes the Composer and changed flags directly and draws one
 * of two states for an animated content switch. The error branch builds a ResultScreen whose
 * primary button calls onRetry and whose text button calls onOpenSettings. The other branch draws
 * a grey Surface whose content lambda receives eventSink and state.
 */
package app.permission

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.icons.CloseIcons
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.ui.callbacks.ComposeContentLambda
import app.ui.cards2.ResultState
import app.ui.compose.Surface
import app.ui2.ColorSource
import app.ui2.ExceptionMapper
import app.ui2.IconSource
import au.com.valdevan.common.composable.ResultScreen
import au.com.valdevan.common.composable.ResultStateData
import au.com.valdevan.domain.model.ResultComponent
import l0.b_2
import androidx.compose.ui.Modifier

/**
 * Animated content of the permission screen: the error result screen when [invoke] gets `true`,
 * otherwise a surface with the permission content.
 */
class PermissionContentLambda(
    private val state: PermissionState,
    private val onRetry: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val eventSink: Modifier
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, showError: Boolean, composer: Composer, changed: Int) {
        if (showError) {
            // Each branch opens its own replaceable group with a distinct key and closes it before
            // returning, so the composer can tell the branches apart when showError flips; an
            // unmatched start or end would corrupt the composition.
            composer.startReplaceableGroup(-188675758)

            // Title, description and both button labels are resolved through the composer, so they
            // follow the current resources on each recomposition.
            ResultScreen(
                ResultStateData(
                    ExceptionMapper.getStringResource(composer, R.string.enable_access_permission_impacted),
                    ExceptionMapper.getStringResource(composer, R.string.enable_access_description),
                    null,
                    ResultState.ERROR,
                    AnchoredButtonData(primaryButton = ResultScreenButton(
                        title = ExceptionMapper.getStringResource(composer, R.string.enable_permission),
                        iconSource = IconSource.retryIcon(),
                        onClick = onRetry,
                    ), textButton = ResultScreenButton(
                        title = ExceptionMapper.getStringResource(composer, R.string.open_settings),

                        iconSource = CloseIcons.settingsIcon(), onClick = onOpenSettings)
                    ),
                    listOf(ResultComponent.Permission(state.permissions ?: emptyList()))
                ),
                null,
                null,
                composer,
                0,
                6
            )
            // Must pair with the start above; no return or throw may be added between them.
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-187423327)

            Surface(
                null,
                null,
                null,
                null,
                null,
                0,
                ColorSource.getColorResource(composer, R.color.greyV500),
                0L,
                null,
                b_2.b(-1126261517, ComposeContentLambda(eventSink, 6, state), composer),
                composer,
                805306368,
                447
            )
            composer.endReplaceableGroup()
        }
    }

}
