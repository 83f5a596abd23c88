package app.reference

import app.directdebit.PaymentScheduleViewModel
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose target is selected by [kind]. Only the kinds that the build's callers use are
 * here.
 */
class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        // The payment date picked (DirectDebitEventHandler): the frequency step's onDateChanged(J), which the view
        // model holds as onDateSelected.
        15 -> (receiver as PaymentScheduleViewModel).onDateSelected(Date(value as Long))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
