/*
 * Binds the switchboard feed in two modes chosen by constructor. With a fragment, it binds the
 * outer feed cards and their nested tile grids; with a tile callback, it binds the tiles inside
 * one such grid. Exactly one of the two fields is non-null, and onBindBinding,
 * onViewAttachedToWindow and getItemId each branch on that. In fragment mode, each nested grid
 * gets a new tile-mode adapter, and each card's clicks go to SwitchboardClickListener with a kind
 * that must match that listener's branch for the card's item type.
 */
package app.feed.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.text.ButtonLayoutUtils
import app.ui.binding.ButtonItemBinding
import app.ui.binding.CardImageGradientBinding3 as CardImageGradientBinding
import app.ui.binding.CardTextBinding2 as CardTextBinding
import app.ui.binding.ExpandableListBinding
import app.ui.binding.FeedCardBinding5 as FeedCardBinding
import app.ui.binding.IllustrationCardBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.NeedHelpCardBinding
import app.ui.binding.SwitchboardSearchCardBinding
import app.ui.binding.TileBinding
import app.ui.recycler.ItemPaddingDecoration
import app.ui.recycler.VisibleItemsScrollListener
import app.image.createCardBackground
import au.com.valdevan.features.feed.SwitchboardFragment
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class SwitchboardAdapter : BindingRecyclerViewAdapter<Any> {

    /**
     * Set only by the fragment constructor; being non-null is what selects fragment mode
     * everywhere below.
     */
    val switchboardFragment: SwitchboardFragment?
    val onTileClicked: Function1<Any?, Unit>?

    constructor(switchboardFragment: SwitchboardFragment) {
        this.switchboardFragment = switchboardFragment
        this.onTileClicked = null
    }

    constructor(onTileClicked: Function1<Any?, Unit>) {
        this.switchboardFragment = null
        this.onTileClicked = onTileClicked
        // Only tile mode has stable ids. This is set in the constructor because RecyclerView
        // refuses the change once the adapter has observers.
        setHasStableIds(true)
    }

    /** The list this adapter is attached to, where setExtraSpaceForUnblockTouch adds its space. */
    private var attachedRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only the latest list is kept; setExtraSpaceForUnblockTouch needs this to have run.
        attachedRecyclerView = recyclerView
    }

    /**
     * Leaves extra space after the last item, the height of the bottom navigation bar that overlays
     * the list's end, so that the last items can be scrolled clear of it and take touches.
     */
    fun setExtraSpaceForUnblockTouch(context: Context) {
        val space = context.resources.getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_navigation_height)
        // The safe call makes this a no-op before the adapter is attached, so it must be called
        // after the adapter is set on its list. Each call adds another decoration.
        attachedRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // itemCount is read at each layout, not when the decoration is added, so the space
                // follows whichever item is last after changes; with 10 items, only position 9
                // gets the bottom offset.
                if (parent.getChildAdapterPosition(view) == itemCount - 1) outRect.bottom = space
            }
        })
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val fragment = switchboardFragment
        if (fragment != null) {
            // Only fragment mode sets spans. The cast means the outer list must use a
            // StaggeredGridLayoutManager, or attaching a row throws ClassCastException.
            val viewLayoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // These layouts span all columns of the grid.
            when (holder.itemViewType) {
                R.layout.item_feed_tile_list, 2131558664, 2131558662 -> {
                    viewLayoutParams.isFullSpan = true
                }
                else -> {
                    // Set both ways on every attach, so each holder's span always follows its view
                    // type rather than what its layout params held before.
                    viewLayoutParams.isFullSpan = false
                }
            }
        }
    }

    override fun getItemId(i: Int): Long {
        if (onTileClicked != null) {
            // Tile mode uses the hash of the tile id, so a tile keeps its id when it moves. A null
            // item or id falls back to the position, so position 5 gives id 5.
            val item = getAdapterItem(i) as TileItem?
            val id = item?.tile?.id
            return (id?.hashCode() ?: i).toLong()
        }
        return super.getItemId(i)
    }

    override fun onBindBinding(binding: ViewDataBinding, rowId: Int, position: Int, positionOffset: Int, item: Any?) {
        if (switchboardFragment != null) {
            // Copied to a non-null local so the listeners and lambdas below capture it without
            // further checks.
            val switchboardFragment = switchboardFragment!!
            // In this mode every item must be an ExpandableItem; each branch then casts it to the
            // subtype its binding expects.
            val feedItem = item as ExpandableItem
            when (binding) {
                is ExpandableListBinding -> {
                    // The item source, layout manager, padding decoration and nested adapter are
                    // set only when missing. A recycled binding keeps the ones from its first bind
                    // instead of rebuilding them.
                    if (binding.itemSource == null) {
                        binding.setItemSource(switchboardFragment.viewModel.itemTypeMap)
                    }
                    val recyclerView = binding.recyclerView
                    if (recyclerView.layoutManager == null) {
                        // The nested grid takes the fragment's column count; 1 is
                        // StaggeredGridLayoutManager.VERTICAL.
                        recyclerView.layoutManager = StaggeredGridLayoutManager(
                            SwitchboardFragment.getColumnCount(switchboardFragment), 1
                        )
                    }
                    // Cleared first because rows are recycled. Without this, a reused row would
                    // keep earlier listeners and report visibility for tiles it no longer shows,
                    // and listeners would pile up.
                    recyclerView.clearOnScrollListeners()
                    // The nested grid's visible bounds are reported to the view model's
                    // onTilesVisible together with this item's tiles.
                    recyclerView.addOnScrollListener(VisibleItemsScrollListener { first: Int?, last: Int? -> switchboardFragment.viewModel.onTilesVisible((feedItem as TileComponent).tiles, first, last) })
                    if (binding.layoutManagerProvider !is ItemPaddingDecoration) {
                        binding.setLayoutManagerProvider(ItemPaddingDecoration(switchboardFragment.requireContext()))
                    }
                    if (binding.itemConfig == null) {
                        // The nested grid runs in tile mode, with SwitchboardCallback kind 3
                        // tracking each tile click and opening its action.
                        binding.setItemConfig(
                            SwitchboardAdapter((SwitchboardCallback(switchboardFragment, 3)))
                        )
                    }
                    binding.setItems(feedItem as TileComponent)
                    // Applies the new items during this bind rather than at the next frame.
                    binding.executePendingBindings()
                }
                is ButtonItemBinding -> {
                    binding.setButton((feedItem as ButtonItem).button)
                    // Kinds 0 to 7 passed to SwitchboardClickListener in this method select its
                    // branch for the same item subtype. Changing a kind or adding a card type
                    // needs the matching branch there.
                    binding.actionButton.setOnClickListener(SwitchboardClickListener(switchboardFragment, feedItem, 0))
                }
                is NeedHelpCardBinding -> {
                    binding.setCard(((feedItem as NeedHelpItem).card))
                    // The radius, position and corner radius setters in this method all receive
                    // the fragment's column count.
                    binding.setRadius(SwitchboardFragment.getColumnCount(switchboardFragment))
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        binding.buttonsLayout,
                        binding.primaryButton,
                        binding.secondaryButton,
                        null
                    )
                    binding.primaryButton.setOnClickListener(SwitchboardClickListener(switchboardFragment, feedItem, 1))
                    // The secondary button uses kind 2, which opens the card's secondaryAction and
                    // tracks it as a SecondaryActionCard.
                    binding.secondaryButton.setOnClickListener(SwitchboardClickListener(switchboardFragment, feedItem, 2))
                    binding.executePendingBindings()
                }
                is ImageCardBinding -> {
                    binding.setImage((feedItem as ImageBottomItem).card)
                    binding.setCornerRadius(SwitchboardFragment.getColumnCount(switchboardFragment))
                    // Kinds 3 to 7 open the card's action on click without recording a tile click,
                    // unlike kinds 0 to 2.
                    binding.includedBinding.rootLayout.setOnClickListener(
                        SwitchboardClickListener(switchboardFragment, feedItem, 3)
                    )
                }
                is IllustrationCardBinding -> {
                    binding.setIllustration(((feedItem as IllustrationItem).card))
                    binding.setPosition(SwitchboardFragment.getColumnCount(switchboardFragment))
                    binding.illustrationBinding.cardLayout.setOnClickListener(
                        SwitchboardClickListener(switchboardFragment, feedItem, 4)
                    )
                }
                is FeedCardBinding -> {
                    binding.setImage((feedItem as ImageTopItem).card)
                    binding.setPosition(SwitchboardFragment.getColumnCount(switchboardFragment))
                    binding.card.setOnClickListener(
                        SwitchboardClickListener(switchboardFragment, feedItem, 5)
                    )
                }
                is CardImageGradientBinding -> {
                    binding.setCardData(((feedItem as ImageGradientItem).card))
                    binding.setCardRadius(SwitchboardFragment.getColumnCount(switchboardFragment))
                    val clickListener = SwitchboardClickListener(switchboardFragment, feedItem, 6)
                    binding.cardView.setOnClickListener(clickListener)
                }
                is CardTextBinding -> {
                    binding.setCardText(((feedItem as TextItem).card))
                    binding.setShowTitle(true)
                    binding.setCornerRadius(
                        SwitchboardFragment.getColumnCount(switchboardFragment)
                    )
                    binding.mSectionSpacer.rootLayout.setOnClickListener(
                        SwitchboardClickListener(switchboardFragment, feedItem, 7)
                    )
                }
                is SwitchboardSearchCardBinding -> {
                    // Search cards get no click listener here.
                    binding.setCard((feedItem as SwitchboardSearchItem).card)
                    binding.setCornerRadius(
                        SwitchboardFragment.getColumnCount(switchboardFragment)
                    )
                }
                else -> {
                    // Bindings not listed use the library's default variable binding.
                    super.onBindBinding(binding, rowId, position, positionOffset, feedItem)
                }
            }
        } else {
            // In tile mode every item must be a TileItem.
            val tileItem = item as TileItem
            when (binding) {
                is TileBinding -> {
                    binding.setTile(tileItem.tile)
                    // onTileClicked is non-null here, because only the tile constructor leaves
                    // switchboardFragment null.
                    binding.cardView.setOnClickListener { onTileClicked!!(tileItem) }
                    val context = binding.root.context
                    binding.titleView.background = context.createCardBackground(false)
                    // Posted so the aligner runs later from the view's queue rather than inside
                    // this bind.
                    binding.subtitleView.post(TileIndicatorAligner(binding))
                    binding.executePendingBindings()
                }
                else -> {
                    super.onBindBinding(binding, rowId, position, positionOffset, tileItem)
                }
            }
        }
    }
}
