package au.com.valdevan.features.mycover.studentextension

import android.content.DialogInterface
import java.util.Date

/**
 * Shared callback selected by [condition]: 0 handles a picked date, 1 reloads the extension data
 * from a dialog, 2 resubmits the extension from a dialog, anything else reduces an [ExtendCoverState].
 */
internal class ExtendCoverCallback(
    private val viewModel: ExtendCoverViewModel,
    private val condition: Int,
) : Function1<Any, Any> {
    /**
     * The argument type depends on condition; passing the wrong type for a given condition throws
     * ClassCastException at the cast.
     */
    override fun invoke(arg: Any): Any {
        return when (condition) {
            0 -> {
                val selection = arg as Date
                // The state is updated before the reload starts, so a reload that reads state sees
                // the new date.
                viewModel.setState {
                    copy(selectedDate = selection)
                }
                viewModel.loadExtensionData()
                Unit
            }
            1 -> {
                val dialog = arg as DialogInterface
                // Reloads before dismissing. Branches 0 to 2 return Unit; only the else branch
                // returns a new state.
                viewModel.loadExtensionData()
                dialog.dismiss()
                Unit
            }
            2 -> {
                val dialog = arg as DialogInterface
                viewModel.submitExtension()
                dialog.dismiss()
                Unit
            }
            else -> {
                // premiumDisplayVisible is true only when every link of the disclaimer chain down
                // to displayValue is non-null.
                val currentState = arg as ExtendCoverState
                currentState.copy(
                    // Falls back to 60 months when no capabilities are cached.
                    maximumExtensionMonth = viewModel.myCoverRepository.capabilityRepository
                        .getCapabilities()?.studentExtension?.maximumExtensionMonths
                        ?: 60,
                    hasDisclaimer = (viewModel.appRepository.disclaimers
                        ?.data
                        ?.disclaimer
                        ?.studentExtensionMoreInfo
                        ?.sections
                        ?.body
                        ?.displayValue != null),
                )
            }
        }
    }
}
