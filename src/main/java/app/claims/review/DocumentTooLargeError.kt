/*
 * Composable that renders error dialog text from ErrorDialogState, with the kind choosing what it
 * shows. Kind 0 shows the main message: a CustomError shows its own message, DefaultError and
 * AlternativeError each map to a string resource, and any other error kind throws. Every other
 * kind shows a subtext resource that depends only on whether the error is AlternativeError. Both
 * kinds pass I3_2.b a modifier built from 8f, and they take bodyMedium or bodySmall from the
 * ThemeTypography.
 */
package app.claims.review

import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import app.ui2.ExceptionMapper

class DocumentTooLargeError(
    val state: ErrorDialogState,
    val kind: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        when (this.kind) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val error = this.state.errorKind
                    val errorMessage: String
                    // CustomError is matched by type, while DefaultError and AlternativeError are
                    // matched by equality.
                    if (error is CustomError) {
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        // Each branch opens and closes a replace group with its own key, even when
                        // it reads no resource, so the group structure differs per branch.
                        composerImpl.startReplaceGroup(683854001)
                        composerImpl.endReplaceGroup()
                        errorMessage = error.message
                    } else if (error == DefaultError) {
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(683855789)
                        errorMessage = ExceptionMapper.getStringResource(composerImpl, 2132018155)
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any error kind other than the three handled ones closes its group and
                        // then throws NoWhenBranchMatchedException, so a new kind needs its own
                        // branch here.
                        if (error != AlternativeError) {
                            val composerImpl = composer as androidx.compose.runtime.Composer
                            composerImpl.startReplaceGroup(683851617)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(683859465)
                        errorMessage = ExceptionMapper.getStringResource(composerImpl, 2132018139)
                        composerImpl.endReplaceGroup()
                    }
                    val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8f, 0.0f, 2)
                    val typography = S3_2.a
                    // The text style is read at this composition by consuming the typography local
                    // and taking its bodyMedium.
                    I3_2.b(errorMessage, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((composer as androidx.compose.runtime.Composer).consume(typography) as ThemeTypography).bodyMedium, composer, 48, 0, 65532)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8f, 0.0f, 2)
                    // For example, AlternativeError reads resource 2132018142, while a CustomError
                    // or DefaultError reads 2132018141.
                    val subtext = ExceptionMapper.getStringResource(
                        composer,
                        if (this.state.errorKind == AlternativeError) 2132018142 else 2132018141
                    )
                    val typography = S3_2.a
                    I3_2.b(subtext, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((composer as androidx.compose.runtime.Composer).consume(typography) as ThemeTypography).bodySmall, composer, 48, 0, 65532)
                }
            }
        }
    }
}
