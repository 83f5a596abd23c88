/*
 * One function object does two jobs, chosen by kind. Kind 0 takes the address editor's activity
 * result and applies the returned address to the view model. Any other kind copies a state with
 * loading cleared and an error dialog event set. The result path acts only when resultCode is -1,
 * the value of Activity.RESULT_OK.
 */
package app.editmember

import androidx.activity.result.ActivityResult
import extensions.getParcelableCompat
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

internal class EditAddressResultHandler(
    private val viewModel: ContactDetailsViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val result = arg as ActivityResult
            if (result.resultCode == -1) {
                run {
                    // If the data, the extras or the mode is missing, the run block returns early
                    // and the view model is left unchanged.
                    val data = result.data ?: return@run
                    val extras = data.extras ?: return@run
                    val addr = extras.getParcelableCompat("address_data", MailingAddress::class.java)
                    val mode = extras.getParcelableCompat("mode", Mode::class.java) ?: return@run
                    // Ordinals 0 and 1 both build an AddressStateUpdater from the address and
                    // differ only in its second argument. Any other ordinal throws.
                    when (mode.ordinal) {
                        0 -> viewModel.update(AddressStateUpdater(addr!!, 0))
                        1 -> viewModel.update(AddressStateUpdater(addr!!, 1))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // The result path always returns Unit, whether or not an address was applied.
            Unit
        }
        else -> {
            val state = arg as EditMemberDetailState
            // Clears the loading flag. The dirty flag is read from the view model's
            // current state, not from the argument.
            state.copy(
                isLoading = false,
                event     = ShowErrorDialog(viewModel.state.value.isDirty),
            )
        }
    }
}
