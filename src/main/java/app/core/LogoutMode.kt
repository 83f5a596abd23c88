package app.core

/**
 * Which logout confirmation a member sees: member or green-pass-only, with or without biometrics
 * on the device (the sealed modes of app.logout).
 */
typealias LogoutMode = app.logout.LogoutMode
