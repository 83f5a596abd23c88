/*
 * Routes splash screen events through one callable whose behaviour depends on caseId. Case 0 turns
 * an auth screen event into navigation, case 1 shows an error dialog, and case 2 shows a
 * signing-in message. Any other id reruns the init sequence. The dialog from case 1 has its
 * positive button wired to a new instance with id 3, so pressing it restarts initialisation.
 */
package splash

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.auth.flow.ScreenEvent
import app.auth.flow.RunInitSequence
import app.auth.flow.EmptySource
import app.auth.flow.ResumeAuthenticatedScreen
import app.auth.flow.RunInitErrorSequence
import app.auth.flow.SealedAuthState
import app.auth.flow.ShowAuthScreen
import app.auth.flow.ShowDradaRiaScreen
import app.ui2.launchCatching
import au.com.valdevan.R
import au.com.valdevan.features.splash.SplashScreen
import timber.log.Timber

// caseId selects which splash observer or dialog callback this instance handles.
class SplashScreenCallback(
    val screen: SplashScreen,
    val caseId: Int
) : Function1<Any, Unit> {
    /**
     * Each case casts the argument to its own type, so an instance must only get values of that
     * type or it throws ClassCastException.
     */
    override fun invoke(any: Any) {
        when (caseId) {
            1 -> {
                val isError = any as Unit

                Timber.tag("debug_auth")
                Timber.d("Splash screen on error observed.")

                // No dialog is shown once the activity is finishing.
                if (!screen.isFinishing) {
                    screen.activityTracker.showDialog(
                        screen.resources.getString(R.string.splash_auth_error_title),
                        screen.resources.getString(R.string.splash_auth_error_body),
                        screen.resources.getString(R.string.splash_auth_error_primary_button),
                        onPositiveClick = SplashScreenCallback(screen, 3)
                    )
                }
            }

            0 -> {
                val authState = any as ScreenEvent

                // All flags start false, so a ScreenEvent of any other type navigates to auth with
                // all four arguments false.
                var isMultiIdentity = false
                var showDradaRiaScreen = false
                var resumeAuthenticatedScreen = false
                var resumePolicySwitch = false

                when (authState) {
                    is ShowAuthScreen -> {
                        isMultiIdentity = authState.isMultiIdentity
                    }
                    is ShowDradaRiaScreen -> {
                        showDradaRiaScreen = true
                    }
                    is ResumeAuthenticatedScreen -> {
                        resumeAuthenticatedScreen = true
                        resumePolicySwitch = authState.policySwitch
                    }
                    else -> {}
                }

                // Resuming sets the second argument only without a policy switch. Example:
                // ResumeAuthenticatedScreen with policySwitch true passes (false, false, true,
                // false).
                screen.navigator.navigateToAuth(
                    isMultiIdentity,
                    !resumePolicySwitch && resumeAuthenticatedScreen,
                    resumePolicySwitch,
                    showDradaRiaScreen
                )
            }

            2 -> {
                val state = any as SealedAuthState
                // Any other auth state leaves the screen unchanged.
                if (state is EmptySource) {
                    screen.showProgressMessage(R.string.splash_auth_signing_in_text)
                }
            }

            else -> {
                val dialog = any as DialogInterface
                val viewModel = screen.viewModel
                // Reruns the init sequence with false and passes RunInitErrorSequence for this
                // view model as the onError handler.
                viewModel.viewModelScope.launchCatching(
                    block = screen.initSequence(false),
                    onError = RunInitErrorSequence(viewModel, null) as suspend (Exception) -> Unit
                )
            }
        }
    }
}
