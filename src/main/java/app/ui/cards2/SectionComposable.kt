/*
 * Picks one of five pieces of content by the integer kind and casts the untyped target to what
 * that branch needs. Kinds 0 to 3 expect an AnchoredButtonData, a TaxStatementFragment, a
 * NewOrderCardResultFragment or a MemberDetailFragment, and any other kind expects a
 * SnackbarHostState. The casts are not checked against kind, so a mismatched pair throws
 * ClassCastException during composition.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support3.findNavController
import app.navigation2.AnchoredButtonData
import app.ui.buttons.ButtonData
import app.ui2.AccountSwitcherScreen
import app.ui2.DataContent
import app.ui2.DataPlaceholder
import app.ui2.MemberDetailScreen
import app.ui2.SectionContent
import au.com.valdevan.common.composable.ResultScreen
import au.com.valdevan.features.card.ui.NewOrderCardResultFragment
import au.com.valdevan.features.memberdetail.ui.detail.MemberDetailFragment
import au.com.valdevan.features.raltefen.ui.TaxStatementFragment

/**
 * Content selected by [kind] and rendered for [target].
 */
internal class SectionComposable(
    val kind: Int,
    val target: Any
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // The 56dp gap is emitted even when all three buttons are null.
                Spacer(Modifier.height(56.dp))
                val value1 = target as AnchoredButtonData
                // Each button is optional and drawn full width only when present, in order:
                // primary, then secondary, then text.
                value1.primaryButton?.let { b ->
                    DataContent(b, Modifier.fillMaxWidth())
                }
                value1.secondaryButton?.let { b ->
                    DataPlaceholder(b, Modifier.fillMaxWidth())
                }
                value1.textButton?.let { t ->
                    SectionContent(t, Modifier.fillMaxWidth())
                }
            }
            1 -> {
                val value1 = target as TaxStatementFragment
                val n = findNavController(value1)
                val value2 = value1.accountNavigationHandler
                // The switcher gets the fragment's nav controller and account navigation handler,
                // with null as its third argument.
                AccountSwitcherScreen(n, value2, null)
            }
            2 -> {
                val value1 = target as NewOrderCardResultFragment
                val value2 = value1.viewModel
                val p0 = value1.requireContext()
                val s = p0.getString(R.string.dialog_ok)
                // A single text button labelled with the dialog OK string; tapping it calls
                // onRetry on the fragment.
                val b = ButtonData(title = s, icon = R.drawable.ic_result_button, onClick = { value1.onRetry() })
                val v2 = AnchoredButtonData(textButton = b)
                // copy keeps the rest of the view model's result data and replaces only its
                // buttons.
                ResultScreen(value2.resultData.copy(buttons = v2))
            }
            3 -> {
                val value1 = target as MemberDetailFragment
                val value2 = value1.viewModel
                val a = findNavController(value1)
                val value3 = value1.analytics
                // The member detail screen gets the fragment's view model, nav controller and
                // analytics, in that order.
                MemberDetailScreen(value2, a, value3)
            }
            else -> {
                // Fallback for every kind outside 0 to 3, including negative values.
                SnackbarHost(target as SnackbarHostState)
            }
        }
    }
}
