/*
 * Reacts to the create-PIN screen's observed values, with id choosing the branch. Typed PIN text
 * is checked against the current screen state. The result goes back to the view model as a
 * PinStatus, a new ScreenData or saved preferences. The instances with id 0 and 1 then see those
 * writes, and they update the PIN view, show errors, animate or leave the flow. A PIN counts as
 * complete only at exactly 4 characters, and the PIN saved is the first entry, once the
 * confirmation matches it.
 */
package app.auth.pin

import androidx.core.content.edit
import app.inject.LockType
import app.ui.recycler.FocusAnimationListener
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.R
import au.com.valdevan.features.authentication.ui.PinView
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.authentication.ui.fastauthsetup.createpin.CreatePinFragment

/**
 * Handles the values observed by [CreatePinFragment]; [id] selects which one:
 * 0 = PIN status, 1 = screen data, 2 = dialog pair, otherwise the entered PIN text.
 */
class CreatePinObserver(val fragment: CreatePinFragment, val id: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (id) {
            0 -> {
                // The non-null assertion means a null status throws instead of being ignored.
                val status = (result as PinStatus?)!!
                if (status == PinStatus.PIN_SAVED) {
                    val viewModel = fragment.authViewModel
                    val flowConfig = fragment.authViewModel
                    val activity = fragment.requireActivity() as DradaRiaActivity

                    // Clears the fast-auth start flag once a PIN is saved, before the activity
                    // either finishes or moves on.
                    activity.appDataManager.preferences.edit {
                        putBoolean("shouldshowfastauthstart", false)
                    }

                    // The navigation target is a string resource chosen by the biometrics flag;
                    // for example, withBiometrics true gives biometric_setup.
                    val actionRes = if (viewModel.withBiometrics) {
                        R.string.biometric_setup
                    } else {
                        R.string.pin_setup
                    }

                    // With an existing PIN the activity just closes; otherwise the navigator is
                    // asked to move to the next step.
                    if (flowConfig.hasCurrentPin) {
                        activity.finish()
                    } else {
                        activity.authFlowScreenNavigator.navigate(actionRes)
                    }
                } else if (status == PinStatus.PIN_MISMATCH || status == PinStatus.PIN_INCORRECT) {
                    // Both error statuses carry a message resource, which is passed with the
                    // result scroll view to the snackbar helper, and the PIN view then blinks.
                    status.value?.let {
                        fragment.snackbar.G(fragment.getString(it), fragment.binding!!.resultContainer.scrollView)
                    }
                    (fragment.pinView to CreatePinFragment.createBlinkAnimation().apply {
                        setAnimationListener(FocusAnimationListener(1, fragment))
                    }).let { (pinView, animation) ->
                        pinView.startAnimation(animation)
                    }
                }

                // Runs for every status, so the PIN view always ends in the matching state; the
                // when covers all five values. For example, two typed digits give PIN_INVALID and
                // INCOMPLETE, while a wrong confirmation gives PIN_MISMATCH and ERROR.
                fragment.pinView.updateState(
                    when (status) {
                        PinStatus.PIN_INVALID -> PinView.PinState.INCOMPLETE
                        PinStatus.PIN_VALID, PinStatus.PIN_SAVED -> PinView.PinState.FULL_INACTIVE
                        PinStatus.PIN_MISMATCH, PinStatus.PIN_INCORRECT -> PinView.PinState.ERROR
                    }
                )
            }
            1 -> {
                val screenData = (result as ScreenData?)!!
                // Screens marked animate blink the title, subtitle and buttons together. Only the
                // buttons' animation carries a listener, and that listener is handed the new
                // screenData. Unanimated data goes straight to showAlert.
                if (!screenData.animate) {
                    fragment.showAlert(screenData)
                } else {
                    fragment.binding!!.resultContainer.contentBinding.titleView.startAnimation(CreatePinFragment.createBlinkAnimation())
                    fragment.binding!!.resultContainer.contentBinding.subtitleView.startAnimation(CreatePinFragment.createBlinkAnimation())
                    fragment.binding!!.resultContainer.anchoredButtons.startAnimation(
                        CreatePinFragment.createBlinkAnimation().apply {
                            setAnimationListener(ScreenDataAnimationListener(fragment, screenData))
                        }
                    )
                }
            }
            2 -> {
                // Either half may be null and passes on as null; a half that is not a String makes
                // the cast throw.
                val pair = result as Pair<*, *>?
                (fragment.requireActivity() as DradaRiaActivity).activityTracker.showDialog(pair?.first as String?, pair?.second as String?)
            }
            else -> {
                // Unlike the other branches this cast is not nullable, so null input throws.
                val entered = result as String
                val viewModel = fragment.viewModel
                // Missing screen data gives a null state, which matches no case below and reaches
                // the throwing else.
                val screenState = viewModel.screenData.value?.screenState
                when {
                    // Unlocking with the stored PIN before setting up a new one
                    screenState is VerifyOldPin -> {
                        // pinCode also takes every partial entry, so the bound PIN view follows
                        // each keystroke.
                        viewModel.pinCode = entered
                        val nextStatus = if (entered.length == 4) {
                            // storedPin reads the saved PIN once, on first use, and gives an empty
                            // string when none is saved. So 1234 against a stored 1234 is valid,
                            // and any other 4 characters are incorrect.
                            if (entered == viewModel.storedPin.value) {
                                PinStatus.PIN_VALID
                            } else {
                                PinStatus.PIN_INCORRECT
                            }
                        } else {
                            PinStatus.PIN_INVALID
                        }

                        // Writing the status notifies the id 0 observer, which updates the PIN
                        // view or shows the error.
                        viewModel.pinStatus.value = nextStatus
                        if (nextStatus == PinStatus.PIN_VALID) {
                            val biometrics = screenState.biometrics
                            // After a correct old PIN the screen switches to the matching create
                            // state with animate true, so the id 1 observer blinks the texts in.
                            viewModel.analyticsTracker.trackScreen(screen = AnalyticsScreen.PIN_CREATION)
                            val resources = viewModel.androidResource
                            if (biometrics) {
                                viewModel.screenData.value = ScreenData(
                                    resources.getString(app.resources.R.string.biometric_create_title),
                                    resources.getString(app.resources.R.string.common_blank_string),
                                    CreatePinWithBiometrics,
                                    true
                                )
                            } else {
                                viewModel.screenData.value = ScreenData(
                                    resources.getString(R.string.pin_create_title),
                                    resources.getString(app.resources.R.string.common_blank_string),
                                    CreatePin,
                                    true
                                )
                            }
                        }
                    }
                    // First entry of the new PIN
                    screenState == CreatePin -> {
                        // First entry: only the length is checked, and a full PIN moves on to
                        // confirmation with biometrics recorded as off.
                        viewModel.pinCode = entered
                        val nextStatus = if (entered.length == 4) {
                            PinStatus.PIN_VALID
                        } else {
                            PinStatus.PIN_INVALID
                        }

                        viewModel.pinStatus.value = nextStatus
                        if (nextStatus == PinStatus.PIN_VALID) {
                            viewModel.showConfirmation(false)
                        }
                    }
                    screenState == CreatePinWithBiometrics -> {
                        // Same as the plain branch, but the confirmation state remembers that
                        // biometrics were chosen.
                        viewModel.pinCode = entered
                        val nextStatus = if (entered.length == 4) {
                            PinStatus.PIN_VALID
                        } else {
                            PinStatus.PIN_INVALID
                        }

                        viewModel.pinStatus.value = nextStatus
                        if (nextStatus == PinStatus.PIN_VALID) {
                            viewModel.showConfirmation(true)
                        }
                    }
                    // Confirmation entry: must match the first entry, then the PIN is saved
                    screenState is ConfirmPin -> {
                        // The confirmation goes into confirmPin, so pinCode keeps the first entry.
                        // For example, a first entry of 1234 and a confirmation of 1243 give
                        // PIN_MISMATCH, while a confirmation of 12 is only PIN_INVALID.
                        viewModel.confirmPin = entered
                        val nextStatus = if (entered.length == 4) {
                            if (viewModel.confirmPin == viewModel.pinCode) {
                                PinStatus.PIN_VALID
                            } else {
                                PinStatus.PIN_MISMATCH
                            }
                        } else {
                            PinStatus.PIN_INVALID
                        }

                        viewModel.pinStatus.value = nextStatus
                        if (nextStatus == PinStatus.PIN_VALID) {
                            // biometrics comes from the ConfirmPin state built by
                            // showConfirmation, which carries the choice through both entries.
                            val biometrics = screenState.biometrics
                            val prefs = viewModel.sharedPreferences
                            // Each edit block applies its change separately; the biometrics flag
                            // is only set here and never cleared.
                            prefs.edit { putString("pinCode", viewModel.pinCode) }
                            if (biometrics) {
                                prefs.edit { putBoolean("isBiometricsOn", true) }
                            }
                            // The lock type stored under loginOptions follows the same flag:
                            // Biometric when true, Pin otherwise.
                            val lockType = if (biometrics) LockType.Biometric else LockType.Pin
                            prefs.edit { putString("loginOptions", lockType.value) }
                            // The status goes from VALID to SAVED, so the id 0 observer sees both,
                            // and SAVED is what clears the start flag and leaves the flow.
                            viewModel.pinStatus.value = PinStatus.PIN_SAVED
                        }
                    }
                    else -> throw IllegalStateException("$screenState not allowed here")
                }
            }
        }
    }
}
