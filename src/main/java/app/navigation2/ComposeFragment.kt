/*
 * Lets a fragment draw its screen with Compose: onCreateView always returns a fresh ComposeView,
 * and setContent later fills that same view. The transition property, setPresentationLevel and
 * setTransition all end in one mapping from a PresentationLevel to the four fragment transitions.
 * composeContent and popBackStack are thin aliases.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Base class for fragments with a Jetpack Compose content.
 */
abstract class ComposeFragment : Fragment() {
    /**
     * Final, so every subclass gets the ComposeView root that setContent casts to.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity())
    }

    fun setContent(content: @Composable () -> Unit) {
        // Throws if called before onCreateView has returned or after the view is destroyed,
        // because view is null then.
        val composeView = view as ComposeView
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached. The strategy is set before setContent so that it governs the new
        // composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { content() }
    }

    /** The presentation level whose transitions the screen takes (as [setTransition] sets them). */
    var transition: PresentationLevel? = null
        @JvmName("applyTransition") set(value) {
            field = value
            // Assigning null stores null but keeps whatever transitions were set before.
            if (value != null) setTransition(value)
        }

    /** [setTransition] under the name ProductsFragment and PermissionFragment call it by. */
    fun setPresentationLevel(level: PresentationLevel) {
        transition = level
    }

    /** The screen's content, under the name ProductsFragment calls ([setContent]). */
    fun composeContent(content: @Composable () -> Unit) = setContent(content)

    /** Back in the screen's graph (ProductsFragment's back arrow). */
    fun popBackStack() = findNavController().popBackStack()

    fun setTransition(transitionType: PresentationLevel) {
        when (transitionType) {
            // The same set that TopLevelFragment applies in onCreate: fade through on enter and
            // exit, and a shared axis with forward false on return and reenter.
            PresentationLevel.TopLevel -> {
                setExitTransition(MaterialFadeThrough())
                setEnterTransition(MaterialFadeThrough())
                setReturnTransition(MaterialSharedAxis(0, false))
                setReenterTransition(MaterialSharedAxis(0, false))
            }

            // The other three levels differ only in the axis argument. Each uses forward true for
            // enter and exit and false for return and reenter, and SubLevel matches
            // SubLevelFragment.
            PresentationLevel.SubLevel -> {
                setEnterTransition(MaterialSharedAxis(0, true))
                setReturnTransition(MaterialSharedAxis(0, false))
                setExitTransition(MaterialSharedAxis(0, true))
                setReenterTransition(MaterialSharedAxis(0, false))
            }

            PresentationLevel.Popover -> {
                setEnterTransition(MaterialSharedAxis(2, true))
                setReturnTransition(MaterialSharedAxis(2, false))
                setExitTransition(MaterialSharedAxis(2, true))
                setReenterTransition(MaterialSharedAxis(2, false))
            }

            PresentationLevel.Popup -> {
                setEnterTransition(MaterialSharedAxis(1, true))
                setReturnTransition(MaterialSharedAxis(1, false))
                setExitTransition(MaterialSharedAxis(1, true))
                setReenterTransition(MaterialSharedAxis(1, false))
            }
        }
    }
}
