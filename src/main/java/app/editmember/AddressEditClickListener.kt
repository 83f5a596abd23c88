/*
 * Passes each click to the receiver with the address mode and address that match type, reading the
 * address from the state given at construction. The argument must be a View or the cast throws,
 * and every type other than 0 is treated as postal.
 */
package app.editmember

import android.view.View
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

/**
 * Passes the clicked view with the residential (type 0) or postal (other types) address to [receiver].
 */
class AddressEditClickListener(
    private val receiver: (View, Mode, MailingAddress?) -> Unit,
    private val state: EditMemberDetailState,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? = when (type) {
        0 -> {
            receiver(
                view as View,
                Mode.RESIDENTIAL_ADDRESS,
                state.residentialAddress
            )
        }

        else -> {
            receiver(
                view as View,
                Mode.POSTAL_ADDRESS,
                state.postalAddress
            )
        }
    }
}
