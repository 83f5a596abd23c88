/*
 * Composable content for the card that asks the updateSelriNia yes or no question, with the kind
 * choosing which part it draws. Any kind other than 0 draws a title and gives it a semantics
 * lambda built from two string resources. It then calls M2_2.b with a nested ElevatedCardContent
 * of kind 0 that shares the same state and onChange. Kind 0 runs in a W2_2 scope and draws two
 * M2_2.a buttons. Their selected flags come from state.updateSelriNia, and their clicks are
 * remembered ValueCallbackInvoker wrappers around onChange.
 */
package app.claims.review

import app.ui.compose.H2_2
import app.ui.compose.I3_2
import app.ui.compose.M2_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import a0.V
import app.ui.compose.W2_2
import app.ui.compose.Y_2
import androidx.lifecycle.m0_2
import app.ui.callbacks.ValueCallbackInvoker
import app.ui.spans.LambdaFactory
import app.ui2.ExceptionMapper

class ElevatedCardContent(
    val state: DirectDebitBankAccountState,
    val onChange: (Boolean) -> Unit,
    val kind: Int
) : Function3<Any, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val empty = androidx.compose.runtime.Composer.Empty
        // Kind 0 is the button row; every other kind draws the title and the container that hosts
        // that row.
        when (this.kind) {
            0 -> {
                val rowScope = scope as W2_2
                var changedFlags = changed
                // When the 6 bits of changed carry no information about the scope, the composer is
                // asked: 4 is set if rowScope changed and 2 if it is the same.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as androidx.compose.runtime.Composer).changed(rowScope)) 4 else 2)
                }
                // The row is skipped only when the 0x13 bits equal 18, meaning the scope is
                // unchanged and nothing else is flagged, and the composer is skipping.
                if ((changedFlags and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val yesShape = H2_2.c(composer, 0)
                    // The yes and no buttons test for true and false separately, so a null
                    // updateSelriNia leaves neither button selected.
                    val isYesSelected = this.state.updateSelriNia == true
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(1429954939)
                    val yesCallbackChanged = composerImpl.changed(this.onChange)
                    var onYesClick = composerImpl.rememberedValue()
                    // The click wrapper is rebuilt only when onChange changes, so M2_2.a otherwise
                    // receives the same instance across compositions.
                    if (yesCallbackChanged || onYesClick === empty) {
                        // The codes 13 and 14 given to ValueCallbackInvoker are the only
                        // difference between the yes and no callbacks.
                        onYesClick = ValueCallbackInvoker(13, this.onChange)
                        composerImpl.updateRememberedValue(onYesClick)
                    }
                    composerImpl.endReplaceGroup()
                    // The 0xe scope bits from changedFlags are kept and 0x30000000 is ORed in; the
                    // result is used for both buttons.
                    val rowChanged = (changedFlags and 0xe) or 0x30000000
                    M2_2.a(rowScope, isYesSelected, onYesClick as Function0<*>, yesShape, null, false, null, null, null,
                            BankAccountLambdas.yesIcon, BankAccountLambdas.yesLabel, composerImpl, rowChanged, 6, 248)
                    val noShape = H2_2.c(composerImpl, 1)
                    // A null updateSelriNia makes both isYesSelected and isNoSelected false.
                    val isNoSelected = this.state.updateSelriNia == false
                    composerImpl.startReplaceGroup(1429971516)
                    val noCallbackChanged = composerImpl.changed(this.onChange)
                    var onNoClick = composerImpl.rememberedValue()
                    if (noCallbackChanged || onNoClick === empty) {
                        onNoClick = ValueCallbackInvoker(14, this.onChange)
                        composerImpl.updateRememberedValue(onNoClick)
                    }
                    composerImpl.endReplaceGroup()
                    M2_2.a(rowScope, isNoSelected, onNoClick as Function0<*>, noShape, null, false, null, null, null,
                            BankAccountLambdas.noIcon, BankAccountLambdas.noLabel, composerImpl, rowChanged, 6, 248)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The description is built by m0_2.A from the title resource, the separator ".
                    // " and a second resource.
                    val semanticDescription = m0_2.A(
                        ExceptionMapper.getStringResource(composer, 2132018132),
                        ". ",
                        ExceptionMapper.getStringResource(composer, 2132018013)
                    )
                    val modifier = androidx.compose.ui.Modifier.Companion
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1418357879)
                    val descriptionChanged = composerImpl.changed(semanticDescription)
                    var semantics = composerImpl.rememberedValue()
                    // The semantics lambda is rebuilt only when the description text differs from
                    // the one remembered last time.
                    if (descriptionChanged || semantics === empty) {
                        semantics = LambdaFactory(semanticDescription, 20)
                        composerImpl.updateRememberedValue(semantics)
                    }
                    composerImpl.endReplaceGroup()
                    val titleModifier = V0.l.a(paddedModifier, false, semantics as Function1<*, *>)
                    // The title uses the same resource as the first part of the semantic
                    // description.
                    val title = ExceptionMapper.getStringResource(composerImpl, 2132018132)
                    val style = (composerImpl.consume(S3_2.a) as ThemeTypography).bodyLarge
                    I3_2.b(title, titleModifier, (composerImpl.consume(Y_2.a) as V).q, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65528)
                    // The container modifier is built from padding 16 twice, once through a_2.l
                    // and once through a_2.n. The content is the kind 0 instance wrapped by
                    // l0.b_2.b under key -1311569317.
                    M2_2.b(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.a_2.l(modifier, padding, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, padding, 7
                        ),
                        H2_2.b,
                        l0.b_2.b(-1311569317, ElevatedCardContent(this.state, this.onChange, 0), composerImpl),
                        composerImpl,
                        390,
                        0
                    )
                }
            }
        }
    }
}
