package pinsetup

import fastauthstart.DradaRiaBaseFragment

/**
 * Base of the PIN set-up screens (CreatePinFragment): the fast-auth setup's Hilt base, which gives
 * Hilt's view-model factory (CreatePinViewModel).
 */
abstract class PinBaseFragment : DradaRiaBaseFragment()
