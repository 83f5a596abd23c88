/*
 * Lays out the primary and secondary action buttons of one of five card bindings when invoked with
 * no arguments. Each branch casts the binding, picks its button container and two buttons, and
 * passes them with a MaxTextHeightAction to ButtonLayoutUtils.layoutButtonsAfterPost. Being a ()
 * -> Unit, it can be handed to any API that takes a plain callback.
 */
package app.feed.ui

import androidx.databinding.ViewDataBinding
import app.adapter.text.ButtonLayoutUtils
import app.ui.binding.CardImageGradientBinding3
import app.ui.binding.CardTextBinding2
import app.ui.binding.FeedCardBinding5
import app.ui.binding.IllustrationCardBinding
import app.ui.binding.ImageCardBinding

/**
 * kind must match the binding's generated class: 0 CardTextBinding2, 1 CardImageGradientBinding3, 2
 * ImageCardBinding, 3 FeedCardBinding5, anything else IllustrationCardBinding. A mismatch throws ClassCastException when invoked.
 */
class ActionButtonsInitializer(val binding: ViewDataBinding, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only the first argument of each branch casts binding; Kotlin's smart cast then lets the
        // other arguments read the typed fields without casting again.
        when (kind) {
            // Each invocation builds a new MaxTextHeightAction around the same binding, with a
            // number that differs per layout and is passed through unchanged.
            0 -> {
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as CardTextBinding2).mSectionSpacer.buttonContainer,
                        binding.mSectionSpacer.primaryButton,
                        binding.mSectionSpacer.secondaryButton,
                        MaxTextHeightAction(binding, 9)
                )
            }
            // CardImageGradientBinding3 holds the buttons directly; the other layouts reach them
            // through a nested binding.
            1 -> {
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as CardImageGradientBinding3).buttonLayout,
                        binding.primaryButton,
                        binding.secondaryButtonView,
                        MaxTextHeightAction(binding, 11)
                )
            }
            2 -> {
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as ImageCardBinding).includedBinding.buttonContainer,
                        binding.includedBinding.primaryButton,
                        binding.includedBinding.secondaryButton,
                        MaxTextHeightAction(binding, 10)
                )
            }
            3 -> {
                // FeedCardBinding5 names its buttons left and right; left takes the argument slot
                // the other branches give to the primary button.
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as FeedCardBinding5).cardBinding.detailLayout,
                        binding.cardBinding.leftButton,
                        binding.cardBinding.rightButton,
                        MaxTextHeightAction(binding, 8)
                )
            }
            else -> {
                // Negative kinds and kinds above 3 also land here.
                ButtonLayoutUtils.layoutButtonsAfterPost(
                        (binding as IllustrationCardBinding).illustrationBinding.buttonContainer,
                        binding.illustrationBinding.primaryButton,
                        binding.illustrationBinding.secondaryButton,
                        MaxTextHeightAction(binding, 12)
                )
            }
        }
    }
}
