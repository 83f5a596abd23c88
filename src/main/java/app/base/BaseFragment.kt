package app.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the fragments that are shown as dialogs (show, dismiss).
 */
abstract class BaseFragment : DialogFragment()
