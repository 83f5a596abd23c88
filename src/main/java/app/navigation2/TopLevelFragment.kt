/*
 * Gives top-level screens fade-through enter and exit transitions and a backward shared-axis
 * return and reenter, set in onCreate after the base fragment is created.
 */
package app.navigation2

import android.os.Bundle
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Base class that provides transitions and info for top level screens.
 */
abstract class TopLevelFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExitTransition(MaterialFadeThrough())
        setEnterTransition(MaterialFadeThrough())
        setReturnTransition(MaterialSharedAxis(0, false))
        setReenterTransition(MaterialSharedAxis(0, false))
    }
}
