/*
 * Draws the review column: a header with icon and title, a heading, a card for the chosen payment
 * type, the frequency, date and premium section, the terms and conditions, and a closing spacer.
 * Everything shown comes from the one DirectDebitReviewState captured at construction, so fresh
 * data needs a new instance. The three callbacks are not called here; they are passed on unchanged
 * to the child composables.
 */
package app.directdebit3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui2.AppIconButton
import app.ui2.ExceptionMapper

import app.ui.compose.ComposeContentFunction

@Suppress("LongMethod", "MagicNumber")
internal class ReviewContentLambda(
    private val state: DirectDebitReviewState,
    private val onEdit: (String) -> Unit,
    private val onSubmit: (Boolean) -> Unit,
    private val onClose: (String) -> Unit,
) : ComposeContentFunction {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int): Unit {
        // The and and xor operators group from the left, so this tests whether (changed and 0x11)
        // differs from 0x10. For changed = 0x10 the result is 0, so the body is skipped when the
        // composer is skipping. For changed = 0x11 the result is 0x01, so the body always runs.
        if ((changed and 0x11 xor 0x10) != 0 || !composer.skipping) {
            // The same 16 dp is used for the header's bottom padding and for the final Spacer.
            val spacing = 16.dp
            AppIconButton.Header(
                Modifier.padding(horizontal = 24.dp).padding(bottom = spacing),
                DirectDebitComposables.iconLambda,
                DirectDebitComposables.titleLambda,
                null,
                null,
                composer,
                438,
                24
            )
            // The text comes from a string resource, and the style and colour come from the
            // current theme's headlineSmall and onSurface.
            ReviewTitle(
                text = ExceptionMapper.stringResource(composer, 2132018159),
                style = composer.consume(LocalTypography).headlineSmall,
                color = composer.consume(LocalColorScheme).onSurface,
                composer = composer,
                changed = 0
            )
            val state: DirectDebitReviewState = state
            val selectedPaymentType: PaymentType = state.selectedPaymentType
            // Each payment type is drawn inside its own replace group with a distinct key. A
            // change of type then replaces the card's slots instead of reusing the ones from the
            // other branch.
            if (selectedPaymentType is SelectedBankAccount) {
                composer.startReplaceGroup(1846995154)
                // Only the bank account card receives the alsoUpdateSelriNia flag from the state.
                ReviewDetailsCard(
                    accountName = selectedPaymentType.accountName,
                    bsb = selectedPaymentType.bsb,
                    accountNumber = selectedPaymentType.accountNumber,
                    bankName = selectedPaymentType.bankName,
                    hasAlsoAgreedToSelriNia = state.alsoUpdateSelriNia,
                    composer = composer,
                    changed = 0
                )
                composer.endReplaceGroup()
            }
            else {
                if (selectedPaymentType is SelectedCard) {
                    composer.startReplaceGroup(1847530958)
                    // For a card, the title is cardType and the icon argument is cardDisplayName.
                    GenericCard(
                        title = selectedPaymentType.cardType,
                        displayName = selectedPaymentType.humanIdentifier,
                        icon = selectedPaymentType.cardDisplayName,
                        composer = composer,
                        changed = 0
                    )
                    composer.endReplaceGroup()
                }
                else {
                    if (selectedPaymentType is Paypal) {
                        composer.startReplaceGroup(1847949365)
                        // PayPal has no type string of its own, so its title is the
                        // R.string.paypal resource.
                        GenericCard(
                            title = ExceptionMapper.stringResource(composer, R.string.paypal),
                            displayName = selectedPaymentType.humanIdentifier,
                            icon = selectedPaymentType.paypalDynamicIconRes,
                            composer = composer,
                            changed = 0
                        )
                        composer.endReplaceGroup()
                    }
                    else {
                        // Any other payment type opens and closes an empty group so the start and
                        // end calls stay paired, and then throws NoWhenBranchMatchedException.
                        composer.startReplaceGroup(-771705999)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            DateSection(
                paymentFrequency = state.paymentFrequency,
                effectiveDate = state.effectiveDate,
                currentPremium = state.currentPremium,
                newPremium = state.newPremium,
                footnotes = state.footnotes,
                onEdit = onEdit,
                composer = composer,
                changed = 0
            )
            // While a submission is in progress, enabled is false.
            TermsAndConditions(
                termsAndConditions = state.termsAndConditions,
                isTAndCChecked = state.isTAndCChecked,
                enabled = !state.isSubmitting,
                onSubmit = onSubmit,
                onClose = onClose,
                composer = composer,
                changed = 0
            )
            Spacer(modifier = Modifier.height(spacing), composer = composer)
        }
        else {
            // When the inputs are unchanged and the composer allows it, the output from the
            // previous composition is kept.
            composer.skipToGroupEnd()
        }
    }
}
