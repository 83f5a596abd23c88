package pinsetup

import androidx.fragment.app.Fragment

/**
 * Base of the PIN set-up screens (CreatePinFragment); it adds nothing that they call.
 */
abstract class PinBaseFragment : Fragment()
