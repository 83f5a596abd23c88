/*
 * Loads the payment history and turns it into one flat list of rows for a list screen. Each call
 * first posts LOADING and 22 placeholder rows (one top, twenty item, one bottom). It then fetches
 * the history in a launched coroutine and posts one Header per section, each followed by that
 * section's transaction rows. After that it posts READY and replaces the placeholders. On failure
 * it posts ERROR and leaves the placeholders in place. Row clicks are forwarded to actions.
 */
package au.com.valdevan.features.payments.history

import androidx.lifecycle.LiveData
import app.core.common.data.repository.PaymentRepository
import app.core.common.util.CoroutineLauncher
import app.benefits.header.LoadState
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.domain.model.Action
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PaymentHistoryViewModel(private val paymentRepository: PaymentRepository) : ViewModel() {

    private val _items = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = _items

    /**
     * The LiveData is created on the first loadState() call, and every later call returns that
     * same instance.
     */
    private val loadStateHolder = lazy { MutableLiveData<LoadState>() }

    fun loadState(): MutableLiveData<LoadState> = loadStateHolder.value

    val actions = EventLiveData<Action>()

    /**
     * These are single shared instances, so the placeholder list holds the same itemPlaceholder
     * object twenty times.
     */
    val topPlaceholder = ListItem.PlaceholderTop()
    val itemPlaceholder = ListItem.PlaceholderItem()
    val bottomPlaceholder = ListItem.PlaceholderBottom()

    fun getPaymentHistory() {
        // postValue lets the state be set from any thread, and observers receive it later on the
        // main thread.
        loadState().postValue(LoadState.LOADING)

        val placeholders = mutableListOf<ListItem>().also {
            it.add(topPlaceholder)
            repeat(20) { _ -> it.add(itemPlaceholder) }
            it.add(bottomPlaceholder)
        }
        _items.postValue(placeholders)

        CoroutineLauncher.launch(
            q.o.a.e(this),
            blockError = { e ->
                c0.a.a.d.e(e, "Failed to get payment history")
                loadState().postValue(LoadState.ERROR)
            }
        ) {
            val paymentHistoryResponse = paymentRepository.fetchPaymentHistory()
            val sectionHeadersWithCells = mutableListOf<ListItem>()

            // If the response or any link in this chain is null, no rows are added, and an empty
            // list is posted with READY.
            val paymentHistorySections = paymentHistoryResponse?.data?.paymentHistory?.sections
            paymentHistorySections?.forEach {
                val headerTitle = it.heading?.displayValue.orEmpty()
                sectionHeadersWithCells.add(ListItem.Header(title = headerTitle))

                it.items?.forEach { item ->
                    val position = when {
                        it.items.size == 1 -> ListItem.CardPosition.SINGLE
                        it.items.indexOf(item) == it.items.size - 1 -> ListItem.CardPosition.LAST
                        it.items.indexOf(item) == 0 -> ListItem.CardPosition.FIRST
                        else -> ListItem.CardPosition.MIDDLE
                    }

                    val status = item.status?.displayValue.orEmpty()
                    val title = item.title?.displayValue.orEmpty()
                    val subtitle = item.subtitle?.displayValue.orEmpty()
                    val action = item.action

                    // Click handler is built and handed to the list item
                    val onClick: (Action) -> Unit = { action -> actions.l(action) }

                    sectionHeadersWithCells.add(
                        ListItem.TransactionItem(
                            receiptDate = title,
                            amount = status,
                            transactionType = subtitle,
                            action = action,
                            cardPosition = position
                        ).also { row -> row.onClick = onClick }
                    )
                }
            }
            loadState().postValue(LoadState.READY)
            _items.postValue(sectionHeadersWithCells)
        }
    }

    /**
     * This block runs after the property initialisers above it, so _items and the placeholders
     * already exist when the first load starts.
     */
    init {
        getPaymentHistory()
    }

    sealed class ListItem {
        class PlaceholderTop : ListItem()
        class PlaceholderItem : ListItem()
        class PlaceholderBottom : ListItem()

        data class Header(val title: String) : ListItem()
        /**
         * This is not a data class, so two rows compare equal only if they are the same instance.
         */
        class TransactionItem(
            val receiptDate: String,
            val amount: String,
            val transactionType: String,
            val action: Action?,
            val cardPosition: CardPosition
        ) : ListItem() {
            /**
             * This stays null until the view model assigns it right after construction.
             */
            var onClick: ((Action) -> Unit)? = null
        }

        enum class CardPosition {
            FIRST, LAST, SINGLE, MIDDLE
        }
    }
}
