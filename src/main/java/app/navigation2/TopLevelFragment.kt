package app.navigation2

import android.os.Bundle
import transitions.Transition

/**
 * Base class that provides transitions and info for top level screens.
 */
abstract class TopLevelFragment : BaseFragment() {
    override fun N(savedInstanceState: Bundle?) {
        super.N(savedInstanceState)
        // These are the same values as ComposeFragment.setTransition(PresentationLevel.TopLevel).
        l0(Transition())
        k0(Transition())
        n0(Transition(0, false))
        m0(Transition(0, false))
    }
}
