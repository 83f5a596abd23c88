package app.binding

import app.feed.ui.ScreenContentComposable
import app.ui.binding.CollapsingScreenBinding

/**
 * The feed screen's status bar scrim: draws it in the screen's compose view, tinted when the
 * observed value is true. kind names the call site (13, the feed screens).
 */
class BindingObserver(val kind: Int, val binding: CollapsingScreenBinding) : (Any?) -> Unit {
    override fun invoke(show: Any?) {
        // With no compose view nothing is rendered.
        binding.composeView?.setContent { ScreenContentComposable(1, show as Boolean?).Content() }
    }
}
