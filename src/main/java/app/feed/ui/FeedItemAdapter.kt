/*
 * Binds the five card layouts of a nested feed list to their item subclasses. Each branch sets the
 * card data, the shared action and context-menu listeners and the displayMode value, and gives the
 * card a light or dark background. It then lays out the buttons after a post, attaches a
 * CardClickListener tagged with a per-layout index, and executes pending bindings. Stable ids come
 * from item hash codes, and unknown bindings go to the library's default binding.
 */
package app.feed.ui

import androidx.core.content.ContextCompat
import app.adapter.text.ButtonLayoutUtils
import app.image.createCardBackground
import app.ui.GradientTopBottom
import app.ui.binding.CardImageGradientBinding3 as CardImageGradientBinding
import app.ui.binding.CardTextBinding2 as CardTextBinding
import app.ui.binding.FeedCardBinding5 as FeedCardBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.IllustrationCardBinding
import androidx.databinding.ViewDataBinding
import android.graphics.drawable.GradientDrawable
import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.setTextContentConstraints
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

/**
 * Holds the listeners shared by every card. displayMode is passed to each layout as its corner
 * radius or position value.
 */
class FeedItemAdapter(
    val actionClickedListener: ActionItemHandler,
    val onCardClickListener: FeedClickHandler,
    val displayMode: Int,
    val onContextMenuClickedListener: ActionMenuBinder,
) : BindingRecyclerViewAdapter<ExpandableItem>() {

    init {
        // Stable ids let RecyclerView match rows across updates by id, so getItemId must stay
        // consistent for a given item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Equal items share an id, and an item whose hash changes gets a new one. A null item
        // falls back to its position, so position 7 gives id 7.
        return getAdapterItem(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    /**
     * Each branch casts item to the ExpandableItem subclass for that binding. A binding paired with
     * a different subclass throws ClassCastException, so view types must map one-to-one to item
     * subclasses.
     */
    override fun onBindBinding(
        binding: ViewDataBinding,
        position: Int,
        count: Int,
        offset: Int,
        item: ExpandableItem?,
    ) {
        when (binding) {
            is CardTextBinding -> {
                val cardItem = (item as TextItem).card
                binding.setCardText(cardItem)
                binding.setPrimaryAction(actionClickedListener)
                binding.setContextMenuAction(onContextMenuClickedListener)
                binding.setCornerRadius(displayMode)
                binding.setShowTitle(false)
                // The text, image-top, image-bottom and illustration cards get the light card
                // background, and only the gradient card uses the dark one.
                binding.sectionSpacer.badgeView.background = binding.root.context.createCardBackground(
                    dark = false,
                )

                // Buttons are laid out after a post, once the views have been measured.
                // ButtonLayoutCallback receives the binding and a per-layout index from 0 to 4.
                ButtonLayoutUtils.layoutButtonsAfterPost(
                    buttonContainer = binding.sectionSpacer.buttonContainer,
                    primaryButton = binding.sectionSpacer.primaryButton,
                    secondaryButton = binding.sectionSpacer.secondaryButton,
                    ButtonLayoutCallback(binding, 0),
                )
                // The click indexes run from 1 to 4 for the first four layouts and 0 for the
                // gradient card, so they differ from the ButtonLayoutCallback index of the same
                // layout.
                binding.setOnCardClick(CardClickListener(this, binding, 1))
                // Text constraints depend on whether the card shows an icon. The image-bottom card
                // uses its context-menu and badge flags instead.
                binding.setTextContentConstraints(cardItem.showIcon)
                // executePendingBindings applies the variables above immediately instead of on the
                // next frame, so the row is complete before it is measured.
                binding.executePendingBindings()
            }

            is FeedCardBinding -> {
                binding.setImage((item as ImageTopItem).card)
                binding.cardBinding.backgroundView.background = binding.root.context.createCardBackground(
                    dark = false,
                )
                binding.setPrimaryAction(actionClickedListener)
                binding.setTertiaryAction(onContextMenuClickedListener)
                binding.setPosition(displayMode)
                // The image-top and illustration cards always bind collapsed. The text,
                // image-bottom and gradient cards always pass false to their title or visibility
                // flag.
                binding.setExpanded(false)
                ButtonLayoutUtils.layoutButtonsAfterPost(
                    buttonContainer = binding.cardBinding.buttonContainer,
                    primaryButton = binding.cardBinding.primaryButton,
                    secondaryButton = binding.cardBinding.secondaryButton,
                    ButtonLayoutCallback(binding, 1),
                )
                binding.setOnCardClick(CardClickListener(this, binding, 2))
                binding.executePendingBindings()
            }

            is ImageCardBinding -> {
                val cardItem = (item as ImageBottomItem).card
                binding.setImage(cardItem)
                binding.includedBinding.badgeText.background = binding.root.context.createCardBackground(
                    dark = false,
                )
                binding.setPrimaryActionListener(actionClickedListener)
                binding.setContextMenuListener(onContextMenuClickedListener)
                binding.setCornerRadius(displayMode)
                binding.setVisibilityFlag(false)
                ButtonLayoutUtils.layoutButtonsAfterPost(
                    buttonContainer = binding.includedBinding.buttonContainer,
                    primaryButton = binding.includedBinding.primaryButton,
                    secondaryButton = binding.includedBinding.secondaryButton,
                    ButtonLayoutCallback(binding, 2),
                )
                binding.setTextContentConstraints(cardItem.hasContextMenu, cardItem.showBadge)
                binding.setActionListener(CardClickListener(this, binding, 3))
                binding.executePendingBindings()
            }

            is IllustrationCardBinding -> {
                binding.setIllustration((item as IllustrationItem).card)
                binding.setOnSectionClick(actionClickedListener)
                binding.setOnTitleClick(onContextMenuClickedListener)
                binding.setPosition(displayMode)
                binding.illustrationBinding.titleText.background = binding.root.context.createCardBackground(
                    dark = false,
                )
                binding.setExpanded(false)
                ButtonLayoutUtils.layoutButtonsAfterPost(
                    buttonContainer = binding.illustrationBinding.buttonContainer,
                    primaryButton = binding.illustrationBinding.primaryButton,
                    secondaryButton = binding.illustrationBinding.secondaryButton,
                    ButtonLayoutCallback(binding, 3),
                )
                binding.setOnIllustrationClick(CardClickListener(this, binding, 4))
                binding.executePendingBindings()
            }

            is CardImageGradientBinding -> {
                val cardItem = (item as ImageGradientItem).card
                binding.setCardData(cardItem)
                binding.setActionHandler(actionClickedListener)
                binding.setContextMenuHandler(onContextMenuClickedListener)
                binding.setCardRadius(displayMode)
                binding.setContainerVisible(false)
                binding.backgroundView.background = binding.root.context.createCardBackground(
                    dark = true,
                )
                ButtonLayoutUtils.layoutButtonsAfterPost(
                    buttonContainer = binding.buttonContainer,
                    primaryButton = binding.primaryButton,
                    secondaryButton = binding.secondaryButton,
                    ButtonLayoutCallback(binding, 4),
                )

                // Gradient overlay drawn over the card image
                val endColor = ContextCompat.getColor(binding.root.context, R.color.black28)
                val startColor = ContextCompat.getColor(binding.root.context, R.color.snowflake)
                // The gradient runs top to bottom from the snowflake colour to black28. It is set
                // as the foreground, so it is drawn over the image.
                binding.foregroundView.foreground = GradientDrawable(
                    GradientTopBottom.topBottom.orientation as GradientDrawable.Orientation,
                    intArrayOf(startColor, endColor)
                )

                binding.setImageHandler(CardClickListener(this, binding, 0))
                binding.executePendingBindings()
            }

            else -> super.onBindBinding(binding, position, count, offset, item)
        }
    }
}
