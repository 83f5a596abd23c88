/*
 * Sends DradaRiaActivity's nav controller along DradaRiaToCreatePinAction, passing the biometrics
 * choice, and defines a zero flags constant.
 */
package app.support

import app.di.DradaRiaToCreatePinAction
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity

fun DradaRiaActivity.navigateToStart(withBiometrics: Boolean = false) {
    this.navController.navigate(DradaRiaToCreatePinAction(withBiometrics, false, false))
}

const val NO_FLAGS = 0
