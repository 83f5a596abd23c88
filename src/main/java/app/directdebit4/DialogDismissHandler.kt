/*
 * Dialog dismiss callback that closes the direct debit payment activity: case 0 just finishes it,
 * and every other case finishes it with a false result.
 */
package app.directdebit4

import android.content.DialogInterface
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity

class DialogDismissHandler(
    val activity: DirectDebitPaymentActivity,
    val caseId: Int,
) : Function1<DialogInterface, Unit> {

    override fun invoke(di: DialogInterface) {
        when (caseId) {
            0 -> activity.finish()
            else -> activity.finishWithResult(false)
        }
    }
}
