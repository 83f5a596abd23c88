package app.claims.review

import app.ui2.CallableArgumentChecks

/**
 * A valid field state: the form can be saved, and the status label shows no error icon.
 */
object AccountFieldValid : CallableArgumentChecks()
