/*
 * Inflates and binds each row of the feed list, where every row is a data-binding layout paired
 * with one feed item. onCreateBinding may swap a card layout for another one outside compact mode,
 * and onBindBinding then picks its branch by the generated binding class, casts the item to the
 * type that layout expects, and wires in the listeners passed to the constructor. Nested lists
 * (benefits, claims, carousels and tile grids) get their adapters, layout managers and decorations
 * the first time a view is bound, and keep them when the view is recycled. Scroll listeners are
 * cleared and added again on every bind. Carousel scroll offsets live in the caller-owned
 * scrollStates map, keyed by adapter position: they are written while the carousel scrolls and
 * read back on bind.
 */
package app.feed.ui

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter as ContentModel
import app.coverlist.ActionClickListener2
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import au.com.valdevan.domain.model.DynamicSectionType
import au.com.valdevan.domain.model.ValueSupplier
import au.com.valdevan.domain.model.feed.setSpanSize
import au.com.valdevan.domain.model.feed.setTextContentConstraints
import app.adapter.text.ButtonLayoutUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.binding.AbstractFeedCardBinding
import app.ui.binding.AlertCardBinding
import app.ui.binding.ArrowButtonBinding
import app.ui.binding.CardImageGradientBinding3
import app.ui.binding.CardSectionBinding
import app.ui.binding.CardTextBinding2
import app.ui.binding.CarouselBindingBase
import app.ui.binding.ComposeHostBinding
import app.ui.binding.ExpandableListBinding
import app.ui.binding.FeedCardAbstractBinding
import app.ui.binding.FeedCardBaseBinding
import app.ui.binding.FeedCardBinding5
import app.ui.binding.FeedCardBinding6
import app.ui.binding.FootnoteBinding
import app.ui.binding.IllustrationCardBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.ItemListBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.TitleBodyBinding
import app.image.createCardBackground
import app.ui.GradientLeftRight
import app.ui.GradientTopBottom
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import app.ui.recycler.GridMarginDecoration
import app.ui.recycler.ListEdgeScrollListener
import recycler.ScrollBehavior
import app.ui.recycler.SnapPositionListener
import app.ui.recycler.VisibleItemsScrollListener
import app.payments.history.ComposableContentWrapper

/**
 * The constructor flags and handlers are shared by every row. scrollStates belongs to the caller,
 * and this adapter writes into it, so the saved carousel offsets outlive recycled views and even
 * the adapter while the caller keeps the map.
 */
class FeedListAdapter(
    val isCompactLayout: Boolean,
    val cardPosition: Int,
    val isHighlighted: Boolean,
    val carouselItemBinding: OnItemBindClass<Any>,
    val tileItemBinding: OnItemBindClass<Any>,
    val actionClickedListener: ActionItemHandler,
    val onCardClickListener: FeedClickHandler,
    val onBenefitClick: FeedClickHandler,
    val onClaimClick: FeedClickHandler,
    val onBenefitsErrorRetryClick: FeedLazyFactory,
    val onClaimsErrorRetryClick: FeedLazyFactory,
    val onViewAllAlertsClick: FeedClickHandler,
    val onCarouselCompletelyVisibleItemFound: FeedEventHandler,
    val vibrateWithPrimitive: FeedEventHandler,
    val onContextMenuClickedListener: ActionMenuBinder,
    val scrollStates: LinkedHashMap<Int, Parcelable>
) : ContentModel<ExpandableItem>() {

    /**
     * Creates the binding for a new row view. The layout is chosen by selectLayoutResource, so the
     * inflated layout can differ from layoutId.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        @LayoutRes layoutId: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        // onBindBinding chooses its branch by the binding's class, which reflects the layout
        // actually inflated here rather than the id the item asked for.
        val inflateLayoutId = selectLayoutResource(layoutId)
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, inflateLayoutId, viewGroup, false)
    }

    /**
     * Runs for every bind, including binds of recycled views. Each branch casts the item to the
     * type its layout expects, so a null or mismatched item makes the cast throw. The first
     * matching `is` branch wins, so the order of branches matters for binding classes that share a
     * supertype.
     */
    override fun onBindBinding(binding: ViewDataBinding, layoutId: Int, viewType: Int, position: Int, item: ExpandableItem?) {
        val context = binding.root.context
        // Read once per bind and handed to every card branch below as its corner radius.
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.feed_card_corner_radius)

        when (binding) {
            is ComposeHostBinding -> {
                val heroItem = item as HeroIllustrationItem
                val contentBackgroundColor = context.getColor(R.color.backGroundColorForPullToRefresh)
                // A loading header gets the solid pull-to-refresh colour. Otherwise the background
                // is set to null, so a recycled view that showed a loading header loses the
                // colour.
                if (heroItem.feedHeader.isLoading) {
                    binding.composeView.setBackgroundColor(contentBackgroundColor)
                } else {
                    binding.composeView.background = null
                }

                val composeView = binding.composeView
                // Wraps FeedHeaderContent, built from the context, the header and the background
                // colour, in a composable lambda. setContent invokes it with the current composer
                // and replaces whatever the view showed before.
                val composableLambda = androidx.compose.runtime.internal.composableLambdaInstance(191821956, true, FeedHeaderContent(context, heroItem.feedHeader, contentBackgroundColor, 1))
                composeView.setContent { composableLambda.invoke(androidx.compose.runtime.currentComposer, 0) }
            }
            is TitleBodyBinding -> {
                val titleBodyItem = item as TitleBodyItem
                binding.setTitleBody(titleBodyItem.titleBodyComponent)
                binding.setOnAction(actionClickedListener)
                // The item's showTopPadding flag goes into the binding variable named enabled.
                binding.setEnabled(titleBodyItem.showTopPadding)
                // executePendingBindings applies the new variables at once instead of on the next
                // frame, so the row is measured with this item's data. Most branches end this way.
                binding.executePendingBindings()
            }
            is RecyclerListBinding -> {
                val cardTileHorizontalList = item as CardTileHorizontalList
                binding.setTitle(cardTileHorizontalList.sectionBackground)
                binding.setEnabled(cardTileHorizontalList.showTopPadding)
                // The decoration is created only when the binding has none. Its last-row flag
                // comes from the position at that first bind: for example, with itemCount 5,
                // position 4 gives true. A recycled view keeps whichever value it got first.
                if (binding.viewModel == null) {
                    binding.setViewModel(GridMarginDecoration(position == itemCount - 1, null, isCompactLayout))
                }
                val recyclerViewBinding = binding.recyclerView

                // The benefits adapter is built once per view and reused for every later item
                // bound to it.
                if (recyclerViewBinding.adapter == null) {
                    recyclerViewBinding.adapter = BenefitsAdapter(
                        isHighlighted,
                        onBenefitClick,
                        ValueSupplier(25),
                        onBenefitsErrorRetryClick
                    )
                }
                // Any other layout manager is replaced with a row-direction FlexboxLayoutManager.
                // An existing Flexbox manager is kept as it is.
                if (recyclerViewBinding.layoutManager !is FlexboxLayoutManager) {
                    recyclerViewBinding.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                }

                // The adapter set above is reused, and the new benefit items are sent to it
                // together with a ScrollTask that holds this binding.
                val benefitsAdapter = recyclerViewBinding.adapter as BenefitsAdapter
                val benefitItems = cardTileHorizontalList.benefitItems
                val commitCallback = ScrollTask(binding, 0)
                benefitsAdapter.submitList(benefitItems, commitCallback)

                // Clearing first stops recycled views from collecting one more edge listener on
                // every bind.
                recyclerViewBinding.clearOnScrollListeners()
                recyclerViewBinding.addOnScrollListener(
                    ListEdgeScrollListener(CarouselCallback(this, 0))
                )
                binding.executePendingBindings()
            }
            is ItemListBinding -> {
                // Mirrors the benefits branch for claims. The difference is that the decoration
                // also receives hasFootnote, and the adapter is a ClaimAdapter.
                val cardTileClaimsHorizontalList = item as CardTileClaimsHorizontalList
                binding.setQuery(cardTileClaimsHorizontalList.sectionBackground)
                binding.setVisible(cardTileClaimsHorizontalList.showTopPadding)

                // As in the benefits branch, the decoration and its last-row flag are set only on
                // the first bind of this view.
                if (binding.listItem == null) {
                    binding.setListItem(GridMarginDecoration(position == itemCount - 1, null, isCompactLayout, cardTileClaimsHorizontalList.hasFootnote))
                }

                val claimBinding = binding.recyclerView
                if (claimBinding.adapter == null) {
                    claimBinding.adapter = ClaimAdapter(onClaimClick, onClaimsErrorRetryClick)
                }

                if (claimBinding.layoutManager !is FlexboxLayoutManager) {
                    claimBinding.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                }

                val claimsAdapter = claimBinding.adapter as ClaimAdapter
                val claimItems = cardTileClaimsHorizontalList.claimItems
                val commitCallback = ScrollTask(binding, 1)
                // The cast to a List of CardItem is unchecked: the elements are not tested at this
                // point.
                claimsAdapter.submitList(claimItems as List<app.benefits.header.CardItem>, commitCallback)

                // Cleared and added again, so only one edge listener is active per bind.
                claimBinding.clearOnScrollListeners()
                claimBinding.addOnScrollListener(ListEdgeScrollListener(CarouselCallback(this, 1)))

                binding.executePendingBindings()
            }
            is CarouselBindingBase -> {
                // Carousel row. Its item bindings, decoration and card adapter are created once,
                // while its scroll listeners and scroll position are reset on every bind.
                val carouselList = item as CarouselList
                if (binding.itemOptions == null) {
                    binding.setItemOptions(carouselItemBinding)
                }

                binding.setVisible(carouselList.showTopPadding)

                val recyclerView = binding.carouselList
                // Removes every scroll listener from earlier binds, including the snap position
                // listener and the edge listener.
                recyclerView.clearOnScrollListeners()
                // The map cast allows a null value to be stored when the list has no layout
                // manager. The key is the carousel's adapter position, not a carousel id.
                recyclerView.addOnScrollListener(
                    VisibleItemsScrollListener { _: Int?, _: Int? ->
                        // The carousel's scroll state is saved before the feed hears of its visible cards.
                        (scrollStates as MutableMap<Int, Parcelable?>)[position] = recyclerView.layoutManager?.onSaveInstanceState()
                        // The visible indices reported by the listener are ignored. The handler
                        // receives only the carousel's row position.
                        onCarouselCompletelyVisibleItemFound(position)
                    }
                )

                // Compact carousels report list edges. Non-compact carousels snap to a card and
                // report snap position changes instead.
                if (isCompactLayout) {
                    recyclerView.addOnScrollListener(
                        ListEdgeScrollListener(CarouselCallback(this, 2))
                    )
                } else {
                    // A new snap helper is created on each bind. It is attached only when the list
                    // has no fling listener yet, but it is always handed to the new
                    // SnapPositionListener.
                    val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
                    val onSnapPositionChangeListener = ClickForwarder(this, 0)
                    val scrollBehavior = ScrollBehavior.NOTIFY_ON_SCROLL
                    // Attach the snap helper only while no fling listener is set on the list
                    if (recyclerView.onFlingListener == null) {
                        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if
                        // another fling listener is already set. The check above keeps a rebind
                        // from reaching that case.
                        snapHelper.attachToRecyclerView(recyclerView)
                    }
                    recyclerView.addOnScrollListener(SnapPositionListener(snapHelper, scrollBehavior, onSnapPositionChangeListener))
                }

                // The decoration is replaced whenever the binding does not hold a
                // GridMarginDecoration. Unlike the list branches, this one passes cardPosition.
                if (binding.listener == null || binding.listener !is GridMarginDecoration) {
                    binding.setListener(GridMarginDecoration(position == itemCount - 1, cardPosition, isCompactLayout))
                }

                if (binding.dataSource == null) {
                    // The card adapter is built once with the action, card-click and context-menu
                    // handlers and the corner radius, and is reused on rebind.
                    binding.setDataSource(FeedItemAdapter(actionClickedListener, onCardClickListener, cornerRadius, onContextMenuClickedListener))
                }

                // The component is set after the adapter and decoration, so executePendingBindings
                // applies them all in one pass.
                binding.setComponent(carouselList.carouselComponent)
                binding.executePendingBindings()


                // Without a saved state, the list scrolls to the start, so a recycled view does
                // not show the offset of the carousel it displayed before.
                if (scrollStates[position] == null) {
                    recyclerView.layoutManager?.scrollToPosition(0)
                } else {
                    // The state saved by the scroll listener above for this position is handed
                    // back to the layout manager.
                    recyclerView.layoutManager?.onRestoreInstanceState(scrollStates[position])
                    // Only non-compact carousels add a CarouselSnapListener after restoring state. A
                    // new one is registered on every bind that has saved state.
                    if (!isCompactLayout) {
                        // The listener is added to the view tree observer, so it runs on a later
                        // global layout pass after the restored state has been applied.
                        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                            CarouselSnapListener(recyclerView)
                        )
                    }
                }
            }
            is CardTextBinding2 -> {
                // Text card in compact layout. The showTopPadding flag goes to showTopPadding, and
                // the selected flag is always true.
                val cardTextItem = item as TextItem
                val cardText = cardTextItem.card
                binding.setCardText(cardText)
                binding.setIsSelected(true)
                binding.setShowTopPadding(cardTextItem.showTopPadding)
                // ActionButtonsInitializer receives this binding and a number that is used by no
                // other branch.
                binding.setSpanSize(ActionButtonsInitializer(binding, 0))
                // Text cards pass false to createCardBackground. The gradient image branches pass
                // true.
                binding.mSectionSpacer.contentLayout.setBackground(context.createCardBackground(false))
                binding.setPrimaryAction(actionClickedListener)
                binding.setCornerRadius(cornerRadius)
                binding.setContextMenuAction(onContextMenuClickedListener)
                // Every card branch passes a ShortcutCallback with its own number, 0 through 9,
                // each used only once.
                binding.setOnCardClick(ShortcutCallback(this, binding, 9))
                // This branch uses the one-argument form and passes only showIcon. Other cards
                // also pass hasContextMenu.
                binding.setTextContentConstraints(cardText.showIcon)
                binding.executePendingBindings()
            }
            is FeedCardBaseBinding -> {
                // Text card in the other layout. The buttons in the nested text binding are laid
                // out through ButtonLayoutUtils rather than through a span-size initializer.
                val textItem = item as TextItem
                val cardText = textItem.card
                binding.setCardText(cardText)
                binding.setShowBackground(true)
                binding.textBinding.badgeView.setBackground(context.createCardBackground(false))
                binding.setShowTopPadding(textItem.showTopPadding)

                with(binding.textBinding) {
                    // Hands the button container, both buttons and a MaxTextHeightAction for this
                    // binding to ButtonLayoutUtils. Each branch that does this passes its own
                    // number to the action.
                    ButtonLayoutUtils.layoutButtonsAfterPost(buttonContainer, primaryButton, secondaryButton, MaxTextHeightAction(binding, 5))
                }

                binding.setPrimaryAction(actionClickedListener)
                binding.setCornerRadius(cornerRadius)
                binding.setContextMenuAction(onContextMenuClickedListener)
                binding.setOnCardClick(ShortcutCallback(this, binding, 0))
                // Here the constraints depend on hasContextMenu and showIcon.
                binding.setTextContentConstraints(cardText.hasContextMenu, cardText.showIcon)
                binding.executePendingBindings()
            }
            is CardImageGradientBinding3 -> {
                // Gradient image card. The showTopPadding flag goes to secondaryVisible, and the
                // container is always hidden.
                val imageGradientItem = item as ImageGradientItem
                binding.setCardData(imageGradientItem.card)
                binding.setSecondaryVisible(imageGradientItem.showTopPadding)
                binding.setActionHandler(actionClickedListener)
                binding.setContextMenuHandler(onContextMenuClickedListener)
                binding.badgeView.setBackground(context.createCardBackground(true))
                binding.setCardRadius(cornerRadius)
                binding.setContainerVisible(false)
                binding.setSpanSize(ActionButtonsInitializer(binding, 1))
                // A top-to-bottom gradient between the two scrim colours is set as the image's
                // foreground, so it is drawn over the image. A new drawable is made on every bind.
                binding.imageView.setForeground(GradientDrawable(GradientTopBottom.topBottom.orientation as GradientDrawable.Orientation, intArrayOf(
                    androidx.core.content.ContextCompat.getColor(binding.root.context, R.color.feed_card_image_scrim),
                    androidx.core.content.ContextCompat.getColor(binding.root.context, R.color.feed_card_image_scrim_end)
                )))
                binding.setImageHandler(ShortcutCallback(this, binding, 1))
                binding.executePendingBindings()
            }
            is AbstractFeedCardBinding -> {
                // Gradient image card in the other layout. The showTopPadding flag goes to
                // loading, and expanded is always false.
                val imageGradientItem = item as ImageGradientItem
                val cardImage = imageGradientItem.card
                binding.setCard(cardImage)
                binding.setLoading(imageGradientItem.showTopPadding)
                binding.setActionListener(actionClickedListener)
                binding.setCornerRadius(cornerRadius)
                binding.setExpanded(false)
                with(binding) {
                    ButtonLayoutUtils.layoutButtonsAfterPost(buttonContainer, primaryButton, secondaryButton, MaxTextHeightAction(binding, 6))
                }
                // Same scrim colours as the branch above, but running left to right.
                binding.image.setForeground(GradientDrawable(GradientLeftRight.leftRight.orientation as GradientDrawable.Orientation, intArrayOf(
                    androidx.core.content.ContextCompat.getColor(binding.root.context, R.color.feed_card_image_scrim),
                    androidx.core.content.ContextCompat.getColor(binding.root.context, R.color.feed_card_image_scrim_end)
                )))
                binding.badgeText.setBackground(context.createCardBackground(true))
                binding.setContextMenuListener(onContextMenuClickedListener)
                binding.setSectionListener(ShortcutCallback(this, binding, 2))
                // The constraints depend on hasContextMenu and showBadge.
                binding.setTextContentConstraints(cardImage.hasContextMenu, cardImage.showBadge)
                binding.executePendingBindings()
            }
            is ImageCardBinding -> {
                // Bottom-image card. The showTopPadding flag goes to enabledFlag, and
                // visibilityFlag is always false.
                val imageBottomItem = item as ImageBottomItem
                val cardImageBottom = imageBottomItem.card
                binding.setImage(cardImageBottom)
                binding.setEnabledFlag(imageBottomItem.showTopPadding)
                binding.includedBinding.rootLayout.setBackground(context.createCardBackground(false))
                binding.setActionListener(actionClickedListener)
                binding.setContextMenuListener(onContextMenuClickedListener)
                binding.setCornerRadius(cornerRadius)
                binding.setVisibilityFlag(false)
                binding.setTextContentConstraints(cardImageBottom.hasContextMenu, cardImageBottom.showBadge)
                binding.setSpanSize(ActionButtonsInitializer(binding, 2))
                binding.setPrimaryActionListener(ShortcutCallback(this, binding, 3))
                binding.executePendingBindings()
            }
            is FeedCardAbstractBinding -> {
                // Bottom-image card in the other layout. The showTopPadding flag controls the
                // divider.
                val imageBottomItem = item as ImageBottomItem
                binding.setCardImageBottom(imageBottomItem.card)
                binding.titleText.setBackground(context.createCardBackground(false))
                binding.setDividerVisible(imageBottomItem.showTopPadding)
                binding.setSecondaryAction(actionClickedListener)
                binding.setCornerRadius(cornerRadius)
                binding.setHighlighted(false)
                with(binding) {
                    ButtonLayoutUtils.layoutButtonsAfterPost(buttonContainer, primaryButton, secondaryButton, MaxTextHeightAction(binding, 7))
                }
                // The context-menu handler is bound through the variable named primaryAction here,
                // while actionClickedListener goes to secondaryAction above.
                binding.setPrimaryAction(onContextMenuClickedListener)
                binding.setCardClickListener(ShortcutCallback(this, binding, 4))
                binding.executePendingBindings()
            }
            is FeedCardBinding5 -> {
                // Top-image card. The showTopPadding flag goes to selected, and the context-menu
                // handler is bound as tertiaryAction.
                val imageTopItem = item as ImageTopItem
                binding.setImage(imageTopItem.card)
                binding.cardBinding.root.setBackground(context.createCardBackground(false))
                binding.setSelected(imageTopItem.showTopPadding)
                binding.setPrimaryAction(actionClickedListener)
                binding.setTertiaryAction(onContextMenuClickedListener)
                binding.setCornerRadius(cornerRadius)
                binding.setExpanded(false)
                binding.setSpanSize(ActionButtonsInitializer(binding, 3))
                binding.setOnCardClick(ShortcutCallback(this, binding, 5))
                binding.executePendingBindings()
            }
            is FeedCardBinding6 -> {
                // Top-image card in the other layout. The showTopPadding flag goes to loading.
                val imageTopItem = item as ImageTopItem
                val cardImageTop = imageTopItem.card
                binding.setImage(cardImageTop)
                binding.setLoading(imageTopItem.showTopPadding)
                binding.titleView.setBackground(context.createCardBackground(false))
                binding.setSectionAction(actionClickedListener)
                // The corner radius is passed through the variable named position.
                binding.setPosition(cornerRadius)
                binding.setShowDivider(false)
                with(binding) {
                    ButtonLayoutUtils.layoutButtonsAfterPost(buttonContainer, primaryButton, secondaryButton, MaxTextHeightAction(binding, 13))
                }
                binding.setHeaderAction(onContextMenuClickedListener)
                binding.setFooterAction(ShortcutCallback(this, binding, 6))
                binding.setTextContentConstraints(cardImageTop.hasContextMenu, cardImageTop.showBadge)
                binding.executePendingBindings()
            }
            is IllustrationCardBinding -> {
                // Illustration card. actionClickedListener goes to the section click and the
                // context-menu handler to the title click. The corner radius again goes through
                // position.
                val illustrationItem = item as IllustrationItem
                binding.setIllustration(illustrationItem.card)
                binding.setSelected(illustrationItem.showTopPadding)
                binding.setOnSectionClick(actionClickedListener)
                binding.setOnTitleClick(onContextMenuClickedListener)
                binding.setPosition(cornerRadius)
                binding.setExpanded(false)
                binding.illustrationBinding.cardLayout.setBackground(context.createCardBackground(false))
                binding.setSpanSize(ActionButtonsInitializer(binding, 4))
                binding.setOnIllustrationClick(ShortcutCallback(this, binding, 7))
                binding.executePendingBindings()
            }
            is CardSectionBinding -> {
                // Illustration card in the other layout. The showTopPadding flag goes to
                // showBadge, and the corner radius to sectionPosition.
                val illustrationItem = item as IllustrationItem
                val cardIllustration = illustrationItem.card
                binding.setIllustration(cardIllustration)
                binding.setShowBadge(illustrationItem.showTopPadding)
                binding.setSecondaryAction(actionClickedListener)
                binding.setSectionPosition(cornerRadius)
                binding.setShowDivider(false)
                binding.titleView.setBackground(context.createCardBackground(false))
                with(binding) {
                    ButtonLayoutUtils.layoutButtonsAfterPost(buttonContainer, primaryButton, secondaryButton, MaxTextHeightAction(binding, 14))
                }
                binding.setTertiaryAction(onContextMenuClickedListener)
                // Here the ShortcutCallback is bound as the primary action, and the context-menu
                // handler as the tertiary one.
                binding.setPrimaryAction(ShortcutCallback(this, binding, 8))
                binding.setTextContentConstraints(cardIllustration.hasContextMenu, cardIllustration.showBadge)
                binding.executePendingBindings()
            }
            is FootnoteBinding -> {
                val footnoteItem = item as FootnoteItem
                val footnoteComponent = footnoteItem.footnoteComponent
                binding.setFootnote(footnoteComponent)
                // Only RecentClaims footnotes get this colour. For other sections this branch
                // leaves the text colour as it is.
                if (footnoteComponent.sectionId == DynamicSectionType.RecentClaims.type) {
                    binding.footnoteView.setTextColor(context.getColor(R.color.feed_recent_claims_footnote))
                }
            }
            is AlertCardBinding -> {
                val alertItem = item as AlertItem
                binding.setAlert(alertItem.alertComponent)
                // actionClickedListener handles the alert's own actions, separately from the card
                // click set below.
                binding.setActionListener(actionClickedListener)
                // A click listener on the card is set only when the all-alerts button is shown.
                // Otherwise any earlier click listener is removed.
                if (alertItem.alertComponent.showAllAlertsButton) {
                    binding.cardView.setOnClickListener(
                        ActionClickListener2(this, 5, item)
                    )
                } else {
                    binding.cardView.setOnClickListener(null)
                }
                binding.executePendingBindings()
            }
            is ExpandableListBinding -> {
                // The column count comes from a resource and is written into the item itself, so
                // the tile component carries it into the binding and its expand logic.
                val integer = binding.root.context.resources.getInteger(R.integer.feed_tile_columns)
                val tileComponent = item as TileComponent
                tileComponent.columns = integer
                // Only a tile component with a button gets the expand state. Rotation 0 means
                // collapsed and 180 means expanded, and the text switches between expandText and
                // collapseText.
                tileComponent.button?.let { expandIcon ->
                    expandIcon.showButton = tileComponent.canExpand()
                    expandIcon.rotation = if (!tileComponent.expanded) {
                        ROTATION_EXPAND_ICON_DEACTIVATED
                    } else {
                        ROTATION_EXPAND_ICON_ACTIVATED
                    }
                    expandIcon.text = if (!tileComponent.expanded) {
                        tileComponent.expand?.expandText
                    } else {
                        tileComponent.expand?.collapseText
                    }
                    expandIcon.background = tileComponent.background
                    // Clicking flips expanded, rebinds the tiles and updates the arrow and the
                    // text. For example, collapsed becomes expanded, so rotation becomes 180 and
                    // the text becomes collapseText.
                    expandIcon.style = {
                        tileComponent.expanded = !tileComponent.expanded
                        binding.setItems(tileComponent)
                        expandIcon.rotation = if (tileComponent.expanded) ROTATION_EXPAND_ICON_ACTIVATED else ROTATION_EXPAND_ICON_DEACTIVATED
                        expandIcon.text = if (!tileComponent.expanded) tileComponent.expand?.expandText else tileComponent.expand?.collapseText
                    }
                }

                binding.setItems(tileComponent)
                if (binding.itemSource == null) {
                    binding.setItemSource(tileItemBinding)
                }

                val recyclerView = binding.recyclerView
                // The grid manager is created only when missing, so it keeps the span count from
                // the bind that created it.
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = StaggeredGridLayoutManager(integer, StaggeredGridLayoutManager.VERTICAL)
                }

                recyclerView.clearOnScrollListeners()
                // The listener is tied to this row's position. The cast to a two-argument function
                // type throws if the wrapper is not one.
                recyclerView.addOnScrollListener(
                    VisibleItemsScrollListener(onFirstLastCompletelyVisibleItemIndexFound = ComposableContentWrapper(position, 3, this) as (Int?, Int?) -> Unit)
                )
                // An existing GridSpacingDecoration is kept. A missing decoration or one of any
                // other type is replaced with a new one built from the column count.
                binding.layoutManagerProvider?.takeIf { it is GridSpacingDecoration } ?: binding.setLayoutManagerProvider(
                    GridSpacingDecoration(integer)
                )
                if (binding.itemConfig == null) {
                    // The item config is built once, with a ClickForwarder back to this adapter.
                    binding.setItemConfig(SwitchboardAdapter(ClickForwarder(this, 1)))
                }
                binding.executePendingBindings()
            }
            is ArrowButtonBinding -> {
                // Button row. The click listener captures this bind's position and item, and is
                // replaced on every bind.
                binding.setData(item as OutlinedButtonComponent)
                binding.button.setOnClickListener {
                    // The style callback runs before the arrow turns to the item's rotation and the binding is refreshed.
                    item.style?.invoke(position)
                    // The arrow animates from its current angle to the item's rotation. setData
                    // then refreshes the rest of the button.
                    binding.arrowView.animate().rotation(item.rotation).start()
                    binding.setData(item)
                }
                binding.executePendingBindings()
            }
            else -> {
                // Any binding class not handled above falls back to the base adapter's own binding
                // of the item.
                super.onBindBinding(binding, layoutId, viewType, position, item)
            }
        }
    }

    // Outside compact mode, some card layouts are swapped for their alternatives.
    private fun selectLayoutResource(
        @LayoutRes layoutId: Int
    ) = when {
        // In compact mode every layout is inflated as requested.
        isCompactLayout -> layoutId
        // Outside compact mode, four middle layouts are mapped to alternatives: for example,
        // item_card_image_middle_content_bottom is inflated as item_card_image_top. Every other id
        // passes through unchanged.
        layoutId == R.layout.item_card_image_middle_content_bottom -> R.layout.item_card_image_top
        layoutId == R.layout.item_card_image_middle -> R.layout.item_card_image_bottom
        layoutId == R.layout.item_card_illustration_middle_content_top -> R.layout.item_card_illustration
        layoutId == R.layout.item_card_gradient_image_middle_content_top -> R.layout.item_card_image_gradient
        else -> layoutId
    }

    /**
     * Rotations in degrees for the tile grid's expand arrow.
     */
    companion object {
        /**
         * Used while the tile grid is expanded.
         */
        private const val ROTATION_EXPAND_ICON_ACTIVATED = 180f
        /**
         * Used while the tile grid is collapsed.
         */
        private const val ROTATION_EXPAND_ICON_DEACTIVATED = 0f
    }
}
