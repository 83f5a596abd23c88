package au.com.valdevan.features.authentication.ui.fastauthsetup

import app.navigation2.BaseInsetsActivity
import app.navigation5.Navigator

/**
 * The fast-login setup screen (an Intent target of Navigator, AuthActivity and SecurityActivity).
 * Its members injector (kind 0) sets the [BaseInsetsActivity] fields and [preferenceStore].
 */
class DradaRiaActivity : Hilt_DradaRiaActivity() {

    lateinit var preferenceStore: Navigator
}
