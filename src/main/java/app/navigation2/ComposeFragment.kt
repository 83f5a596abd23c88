package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import transitions.Transition

/**
 * Base class for fragments with a Jetpack Compose content.
 */
abstract class ComposeFragment : Fragment() {
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is always a ComposeView, and setContent depends on that.
        return ComposeView(requireActivity())
    }

    fun setContent(content: @Composable () -> Unit) {
        // This only works between onCreateView and onDestroyView. When view is null, the cast
        // throws.
        val composeView = view as ComposeView
        // The composition is released with the view's lifecycle owner, not on window detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { content() }
    }

    fun setTransition(transitionType: PresentationLevel) {
        when (transitionType) {
            // TopLevelFragment and SubLevelFragment set the same transitions as the TopLevel and
            // SubLevel branches. Keep these in sync.
            PresentationLevel.TopLevel -> {
                l0(Transition())
                k0(Transition())
                n0(Transition(0, false))
                m0(Transition(0, false))
            }

            PresentationLevel.SubLevel -> {
                k0(Transition(0, true))
                n0(Transition(0, false))
                l0(Transition(0, true))
                m0(Transition(0, false))
            }

            PresentationLevel.Popover -> {
                k0(Transition(2, true))
                n0(Transition(2, false))
                l0(Transition(2, true))
                m0(Transition(2, false))
            }

            PresentationLevel.Popup -> {
                k0(Transition(1, true))
                n0(Transition(1, false))
                l0(Transition(1, true))
                m0(Transition(1, false))
            }
        }
    }
}
