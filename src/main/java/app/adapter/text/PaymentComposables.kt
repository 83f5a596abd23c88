/*
 * Provides the stateless pieces of the payment screen's Compose UI. PaymentScreenContent wraps a
 * Scaffold. Its top bar gets the back callback, and it hands state, callbacks and scroll objects
 * to MakePaymentScreenContent. State flows downward and user actions flow back up as lambdas, so
 * the caller owns every value shown. The input and summary pieces are built from Material 3 text
 * fields and list items.
 */
package app.adapter.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.makepayment.MakePaymentScreenContent
import app.makepayment.MakePaymentState
import app.makepayment.PaymentAmountErrorIcon
import app.makepayment.PaymentAmountLabel
import app.makepayment.PaymentAmountPlaceholder
import app.makepayment.PaymentTopBar
import app.scroll.ScrollStateHolder
import app.text.PrefixVisualTransformation
import app.ui2.ComposeStateHelper
import app.ui2.rememberScrollAnchor

object PaymentComposables {
    /**
     * The caller owns the TextFieldValue, so cursor and selection come back in through value.
     * isError drives both the red styling and the trailing icon.
     */
    @Composable
    fun PaymentInputField(
        value: TextFieldValue,
        supportingText: String,
        isError: Boolean,
        enabled: Boolean,
        modifier: Modifier,
        onValueChange: (TextFieldValue) -> Unit
    ) {
        // the error icon is only shown while the field is in error
        val errorIcon: (@Composable () -> Unit)? = if (isError) {
            { PaymentAmountErrorIcon() }
        } else {
            // A null trailing icon leaves that slot empty instead of reserving space.
            null
        }
        // The dollar sign is a visual transformation only. Neither value nor the text passed to
        // onValueChange ever contains it. KeyboardType.Number picks a keypad but does not filter
        // what is typed.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge,
            label = { PaymentAmountLabel() },
            placeholder = { PaymentAmountPlaceholder() },
            trailingIcon = errorIcon,
            supportingText = { Text(supportingText) },
            isError = isError,
            // shows the amount with a leading dollar sign
            visualTransformation = PrefixVisualTransformation(prefix = "$"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
    }

    /**
     * The title and amount rows always appear. The subtitle row and the note appear only when
     * their values are non-null.
     */
    @Composable
    fun PaymentSummaryCard(title: String, amount: String, subtitle: String?, note: String?) {
        Column {
            // A Spacer has no size of its own. The vertical padding of 8 dp on each side gives a
            // 16 dp gap.
            Spacer(modifier = Modifier.padding(vertical = 8.dp))
            Text(
                text = stringResource(2132017894),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall
            )
            PaymentInfoRow(
                label = stringResource(2132017895),
                value = title
            )
            PaymentInfoRow(
                label = stringResource(2132017886),
                value = amount
            )
            subtitle?.let {
                PaymentInfoRow(
                    label = stringResource(2132017888),
                    value = it
                )
            }
            // The note has no label, unlike the rows above, and shows its text as a plain
            // headline.
            note?.let {
                ListItem(
                    headlineContent = { Text(it) }
                )
            }
        }
    }

    /**
     * The label sits in the headline slot and the value in the trailing slot, so values line up at
     * the end edge.
     */
    @Composable
    fun PaymentInfoRow(label: String, value: String) {
        ListItem(
            headlineContent = { Text(label) },
            trailingContent = { Text(value) }
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PaymentScreenContent(
        state: MakePaymentState,
        onAmountChange: (String) -> Unit,
        onBackPress: () -> Unit,
        onPayClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Passed through to MakePaymentScreenContent unchanged.
        val contentState = ComposeStateHelper.create()
        val scrollState = rememberScrollState()
        // The same pinned behaviour goes to both the top bar and the content. The bar then reacts
        // to content scrolling while staying in place.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        // The holder wraps the same scrollState given to the content, so the anchor and the scroll
        // position stay in step.
        val scrollHolder = ScrollStateHolder(rememberScrollAnchor(), scrollState)
        // The padding the Scaffold hands to the content is forwarded, so the content can avoid
        // overlapping the top bar.
        Scaffold(
            topBar = { PaymentTopBar(onBackPress, scrollBehavior) },
            containerColor = colorResource(R.color.screen_background)
        ) { padding ->
            MakePaymentScreenContent(
                padding,
                modifier,
                scrollBehavior,
                scrollHolder,
                state,
                onPayClick,
                onAmountChange,
                contentState
            )
        }
    }
}
