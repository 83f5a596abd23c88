/*
 * Turns loaded search bar data into feed items through CardTransformFunction, maps each item class
 * to its layout, and reports items that scroll into view. Both visibility methods share
 * visibleItems, so any item is posted to pendingEvents once, whether it is seen as a card or as a
 * tile.
 */
package app.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import app.hops2.CardTransformFunction
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.BaseCard
import au.com.valdevan.domain.model.feed.SearchBarData

class SwitchboardViewModel: ViewModel() {
    val loadState = MutableLiveData<SearchBarData>()

    /**
     * Membership uses equals and hashCode, so data-class items with equal fields count as one,
     * while TileItem, a plain class, is matched by identity.
     */
    val visibleItems = HashSet<FeedItem>()

    val clickEvents = SingleEventLiveData<String>()
    val clickEventsSource = SingleEventLiveData<String>()

    /**
     * Exposes clickEventsSource under the read-only LiveData type.
     */
    val clickEventsLive: LiveData<String> = clickEventsSource

    val pendingEvents = SingleEventLiveData<FeedItem>()
    val pendingEventsLive = pendingEvents

    @JvmField
    val resultLiveData = loadState.map(CardTransformFunction(26))

    // Item class to layout resource id
    val itemTypeMap = OnItemBindClass<Any>().also {
        it.map(TileItem::class.java, 0, R.layout.item_feed_tile)
    }

    @JvmField
    val itemComponentMap = OnItemBindClass<Any>().also {
        it.map(TileComponent::class.java, 0, R.layout.item_feed_tile_list)
        it.map(ButtonItem::class.java, 0, 2131558662)
        it.map(NeedHelpItem::class.java, 0, 2131558663)
        it.map(ImageBottomItem::class.java, 0, R.layout.item_card_image_bottom)
        it.map(SwitchboardSearchItem::class.java, 0, 2131558664)
        it.map(ImageGradientItem::class.java, 0, R.layout.item_card_image_gradient)
        it.map(ImageTopItem::class.java, 0, R.layout.item_card_image_top)
        it.map(TextItem::class.java, 0, R.layout.item_card_text)
        it.map(IllustrationItem::class.java, 0, R.layout.item_card_illustration)
    }

    /** Sends each card between the visible bounds as a viewed event, once per card. */
    fun onItemsVisible(first: Int?, last: Int?) {
        // Null or negative bounds mean nothing is visible, and a first greater than last gives an
        // empty range.
        if (first == null || last == null || first < 0 || last < 0) return
        for (i in first..last) {
            // Indexes past the end and entries that are not FeedItem are skipped. With first 2 and
            // last 4 on a three-item list, only index 2 yields an item.
            val item = (resultLiveData.value as List<*>?)?.getOrNull(i) as? FeedItem ?: continue
            if (visibleItems.add(item)) pendingEvents.value = item
        }
    }

    /** Sends each tile of a tile grid between its visible bounds as a viewed event, once per tile. */
    fun onTilesVisible(tiles: List<FeedItem>, first: Int?, last: Int?) {
        if (first == null || last == null || first < 0 || last < 0) return
        for (i in first..last) {
            val item = tiles.getOrNull(i) ?: continue
            if (visibleItems.add(item)) pendingEvents.value = item
        }
    }
}
