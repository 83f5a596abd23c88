package app.navigation2

import android.os.Bundle
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Base class that provides transitions and info for sub level screens.
 */
abstract class SubLevelFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are the same values as ComposeFragment.setTransition(PresentationLevel.SubLevel).
        setEnterTransition(MaterialSharedAxis(0, true))
        setReturnTransition(MaterialSharedAxis(0, false))
        setExitTransition(MaterialSharedAxis(0, true))
        setReenterTransition(MaterialSharedAxis(0, false))
    }
}
