package au.com.valdevan.features.authentication.ui.dradaria

import androidx.fragment.app.viewModels
import app.auth.dradaria.HiltDradaRiaFragment
import app.di.FactoryHolderW

/**
 * The fast (PIN/biometrics) sign-in screen, auth_nav_graph's dradaRiaFragment. Written from its Hilt
 * base (HiltDradaRiaFragment injects factoryHolder) and its callers: TaskRunner (kind 23) runs the
 * biometrics check on viewModel, FragmentLambdaDispatcher (kind 4) reads its view model factory.
 */
class DradaRiaFragment : HiltDradaRiaFragment() {
    lateinit var factoryHolder: FactoryHolderW

    val viewModel by viewModels<DradaRiaViewModel>()
}
