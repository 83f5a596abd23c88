package app.feed.ui

import androidx.databinding.ViewDataBinding
import app.adapter.text.ButtonLayoutUtils
import app.ui.binding.CardTextBinding
import app.ui.binding.ContentCardLinkWebBinding
import app.ui.binding.IllustrationCardLinkWebBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.ImageGradientCardBinding

/**
 * kind must match the binding's generated class: 0 CardTextBinding, 1 ImageCardBinding, 2
 * ContentCardLinkWebBinding, 3 ImageGradientCardBinding, anything else
 * IllustrationCardLinkWebBinding. A mismatch throws ClassCastException when invoked.
 */
class ActionButtonsInitializer(val binding: ViewDataBinding, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The same binding instance goes to the click handler, together with a code that
                // differs for each layout.
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as CardTextBinding).includedBinding.buttonContainer,
                        binding.includedBinding.primaryButton,
                        binding.includedBinding.secondaryButton,
                        ViewClickHandler(binding, 9)
                )
            }
            // ImageCardBinding holds the buttons directly; the other layouts reach them through a
            // nested binding.
            1 -> {
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as ImageCardBinding).buttonContainer,
                        binding.primaryButton,
                        binding.secondaryButton,
                        ViewClickHandler(binding, 11)
                )
            }
            2 -> {
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as ContentCardLinkWebBinding).includedBinding.buttonContainer,
                        binding.includedBinding.primaryButton,
                        binding.includedBinding.secondaryButton,
                        ViewClickHandler(binding, 10)
                )
            }
            3 -> {
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as ImageGradientCardBinding).includedBinding.buttonContainer,
                        binding.includedBinding.primaryButton,
                        binding.includedBinding.secondaryButton,
                        ViewClickHandler(binding, 8)
                )
            }
            else -> {
                // Every unlisted kind lands here, negative values included.
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as IllustrationCardLinkWebBinding).illustrationBinding.buttonContainer,
                        binding.illustrationBinding.primaryButton,
                        binding.illustrationBinding.secondaryButton,
                        ViewClickHandler(binding, 12)
                )
            }
        }
    }
}
