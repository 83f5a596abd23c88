package app.auth.pin

import app.support.ScreenState

// The PIN set-up's screen kinds, which CreatePinObserver tells apart: unlocking with the stored
// PIN, the first entry of a new PIN (with or without biometrics next) and its confirmation.
class VerifyOldPin(val biometrics: Boolean) : ScreenState

object CreatePin : ScreenState

object CreatePinWithBiometrics : ScreenState

class ConfirmPin(val biometrics: Boolean) : ScreenState
