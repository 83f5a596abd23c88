/*
 * Binds a RecyclerView of tiles inside a FrameLayout from a TileComponent. While the component is
 * collapsed the tile list is trimmed to its first rows, and the frame's background is set from the
 * component's background key. Four setters each store a value, set one dirty bit under the object
 * lock and request a rebind. executeBindings takes and clears the bits and reruns only the steps
 * whose masks match. Bits are 0x1 itemsState, 0x2 itemConfig, 0x4 layoutManagerProvider, 0x8
 * itemSource and 0x10 full invalidation, which every mask includes.
 */
package app.ui.binding

import app.adapter.text.AlertStateMapper
import app.adapter.text.RecyclerBindingAdapters
import app.base2.BaseItemDecoration
import app.feed.ui.TileComponent
import app.feed.ui.TileItem
import app.ui2.addDecoration
import app.ui2.setBackgroundColorByKey
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter as ContentModel
import me.tatarka.bindingcollectionadapter2.OnItemBind as HeaderState
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ExpandableListBinding(
    root: View,
) : ViewDataBinding(null, root, 0) {

    val frameContainer: FrameLayout
    val recyclerView: RecyclerView

    /**
     * ContentModel and HeaderState are import aliases of the library's BindingRecyclerViewAdapter
     * and OnItemBind; itemConfig is passed on unchanged, while itemSource goes through
     * AlertStateMapper.map first.
     */
    @JvmField
    var itemConfig: ContentModel<Any>? = null
    @JvmField
    var itemSource: HeaderState<Any>? = null
    @JvmField
    var itemsState: TileComponent? = null
    @JvmField
    var layoutManagerProvider: BaseItemDecoration? = null
    @JvmField
    var dirtyFlags: Long = -0x1L // bitmask

    init {
        // Slot 0 is the root FrameLayout and slot 1 the RecyclerView; if the layout puts other
        // view types there the casts throw.
        val bindings = mapBindings(null, root, 2, null, null)

        this.recyclerView = bindings[1] as RecyclerView

        this.recyclerView.tag = null

        this.frameContainer = bindings[0] as FrameLayout

        this.frameContainer.tag = null


        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Taking and zeroing the bits under one lock keeps a setter that runs mid-pass from
            // losing its bit.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val itemsStateItemsState = itemsState
        val itemConfigItemConfig = itemConfig
        val layoutManagerProviderLayoutManagerProvider = layoutManagerProvider
        val androidxDatabindingViewDataBindingSafeUnboxItemSource = itemSource
        var androidDatabindingAdaptersViewBindingAdapterImplIcon1611ItemsStateBackground: String? = null
        var androidDatabindingAdaptersRecyclerViewBindingAdapterImplIcon1631ItemsStateTilesItemSource: List<TileItem>? = null

        // 0x1b is items, itemConfig, itemSource or full invalidation; the tile list is rebuilt for
        // any of them because setItems below receives it on each of those passes.
        if (dirtyFlags and 0x1bL != 0L) {
            // The background key is read only for item changes or full invalidation, and stays
            // null when the component is null; that null is still passed to
            // setBackgroundColorByKey.
            if (dirtyFlags and 0x11L != 0L && itemsStateItemsState != null) {
                androidDatabindingAdaptersViewBindingAdapterImplIcon1611ItemsStateBackground =
                    itemsStateItemsState.background
            }
            if (itemsStateItemsState != null) {
                val canExpand = itemsStateItemsState.canExpand()
                val tiles = itemsStateItemsState.tiles
                androidDatabindingAdaptersRecyclerViewBindingAdapterImplIcon1631ItemsStateTilesItemSource = tiles
                if (canExpand && !itemsStateItemsState.expanded) {
                    // Collapsed: keep only the tiles of the first maxRows rows.
                    androidDatabindingAdaptersRecyclerViewBindingAdapterImplIcon1631ItemsStateTilesItemSource =
                        tiles.filterIndexed { index, _ ->
                            val maxRows = itemsStateItemsState.expand?.maxRows
                            // Example: maxRows 2 and columns 3 give a limit of 6, so indices 0 to
                            // 5 survive. maxRows is read again for every tile and must be non-null
                            // on this path, or !! throws.
                            index < maxRows!! * itemsStateItemsState.columns
                        }
                }
            }
        }

        // 0x14 is layoutManagerProvider or full invalidation; the value is dereferenced with !!,
        // so it must already be set when any pass with either bit runs, including the pass
        // scheduled in init.
        if (dirtyFlags and 0x14L != 0L) {
            recyclerView.addDecoration(layoutManagerProviderLayoutManagerProvider!!)
        }

        // Hands over the mapped item binding, the full or trimmed tile list and itemConfig in one
        // call; with a null component the tile list passed is null.
        if (dirtyFlags and 0x1bL != 0L) {
            RecyclerBindingAdapters.setItems(
                recyclerView,
                AlertStateMapper.map(androidxDatabindingViewDataBindingSafeUnboxItemSource),
                androidDatabindingAdaptersRecyclerViewBindingAdapterImplIcon1631ItemsStateTilesItemSource,
                itemConfigItemConfig,
                null,
            )
        }

        if (dirtyFlags and 0x11L != 0L) {
            frameContainer.setBackgroundColorByKey(androidDatabindingAdaptersViewBindingAdapterImplIcon1611ItemsStateBackground)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x10, which every mask in executeBindings contains, so the
            // next pass reruns each step.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 34, 3, 37 and 35 go to the four setters; unknown ids return false, and a value of
        // the wrong type fails its cast.
        when (variableId) {
            34 -> {
                setItems(
                    itemsStateValue =
                        variable as TileComponent?,
                )
            }

            3 -> {
                setItemConfig(
                    itemConfigValue =
                        variable as ContentModel<Any>?,
                )
            }

            37 -> {
                setLayoutManagerProvider(
                    layoutManagerProviderValue =
                        variable as BaseItemDecoration?,
                )
            }

            35 -> {
                setItemSource(
                    itemSourceValue =
                        variable as HeaderState<Any>?,
                )
            }

            else -> {
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so there is never a field change to handle.
        return false
    }

    fun setItemConfig(itemConfigValue: ContentModel<Any>?) {
        itemConfig = itemConfigValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Stores the TileComponent as itemsState under id 34; bit 0x1 drives both the tile list and
     * the background.
     */
    fun setItems(itemsStateValue: TileComponent?) {
        itemsState = itemsStateValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    fun setItemSource(itemSourceValue: HeaderState<Any>?) {
        itemSource = itemSourceValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    fun setLayoutManagerProvider(layoutManagerProviderValue: BaseItemDecoration?) {
        layoutManagerProvider = layoutManagerProviderValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

}
