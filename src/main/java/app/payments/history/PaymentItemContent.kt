package app.payments.history

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A payment row's slot by [kind]: 0 the date (headline), 1 the type (supporting), 2 the amount (trailing). */
class PaymentItemContent(private val item: PaymentItem?, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val text = when (kind) {
            0 -> item?.date
            1 -> item?.type
            else -> item?.amount
        }.orEmpty()
        val slot: @Composable () -> Unit = { Text(text) }
        (slot as (Composer, Int) -> Unit)(composer, 0)
    }
}
