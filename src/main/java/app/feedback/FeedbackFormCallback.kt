package app.feedback

import androidx.fragment.app.FragmentManager
import feedback.UsabillaLauncher

/**
 * The feedback SDK's form callback for a form the account menu loads: the action to run once the
 * form has loaded, the fragment manager to show it in and the launcher. The SDK's stand-in
 * (stubs/) loads no form and never calls it, so it has no members beyond these.
 */
class FeedbackFormCallback(
    val onFormLoaded: () -> Any?,
    val fragmentManager: FragmentManager,
    val feedbackProvider: UsabillaLauncher,
)
