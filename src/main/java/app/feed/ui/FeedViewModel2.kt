package app.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.adapter.EmptyStateModel
import app.hops2.CardTransformFunction
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.BaseCard

class FeedViewModel2: ViewModel() {
    val loadState = MutableLiveData<CardLoadState>()

    /**
     * Hashed by FeedItem equals and hashCode, so data class items match by content.
     */
    val visibleItems = HashSet<FeedItem>()

    val clickEvents = SingleEventLiveData<Triple<BaseCard?, ActionV2?, Boolean>>()
    val clickEventsSource = SingleEventLiveData<Triple<BaseCard?, ActionV2?, Boolean>>()

    /**
     * Read-only view of clickEventsSource; clickEvents is a separate stream.
     */
    val clickEventsLive: LiveData<Triple<BaseCard?, ActionV2?, Boolean>> = clickEventsSource

    val pendingEvents = SingleEventLiveData<Triple<BaseCard?, ActionV2?, Boolean>>()
    /**
     * Same instance as pendingEvents, not a read-only view.
     */
    val pendingEventsLive = pendingEvents

    /**
     * Recomputed on each loadState change, only while resultLiveData is observed.
     */
    val resultLiveData = loadState.map(CardTransformFunction(26))

    // Item class to layout resource id
    val itemTypeMap = EmptyStateModel().also {
        it.add(0, 2131558665, TileItem::class.java)
    }

    val itemComponentMap = EmptyStateModel().also {
        it.add(0, 2131558763, TileComponent::class.java)
        it.add(0, 2131558662, ButtonItem::class.java)
        it.add(0, 2131558663, NeedHelpItem::class.java)
        it.add(0, 2131558515, ImageBottomItem::class.java)
        it.add(0, 2131558664, SwitchboardSearchItem::class.java)
        it.add(0, 2131558517, ImageGradientItem::class.java)
        it.add(0, 2131558519, ImageTopItem::class.java)
        it.add(0, 2131558521, TextItem::class.java)
        it.add(0, 2131558513, IllustrationItem::class.java)
    }
}
