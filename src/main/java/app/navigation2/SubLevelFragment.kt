package app.navigation2

import android.os.Bundle
import transitions.Transition

/**
 * Base class that provides transitions and info for sub level screens.
 */
abstract class SubLevelFragment : BaseFragment() {
    override fun N(savedInstanceState: Bundle?) {
        super.N(savedInstanceState)
        // These are the same values as ComposeFragment.setTransition(PresentationLevel.SubLevel).
        k0(Transition(0, true))
        n0(Transition(0, false))
        l0(Transition(0, true))
        m0(Transition(0, false))
    }
}
