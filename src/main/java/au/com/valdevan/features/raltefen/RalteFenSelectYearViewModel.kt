/*
 * Turns a list of tax statements into picker rows. Each list starts with one Header, followed by
 * one Year per statement in input order. A Year's card position comes from its index, and its
 * selected flag from a case-insensitive id match. The result is published through items, which the
 * fragment's layout binds to.
 */
package au.com.valdevan.features.raltefen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.TaxStatement

class RalteFenSelectYearViewModel : ViewModel() {

    private val mutableItems = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = mutableItems
    val closeEvent = SingleEventLiveData<Unit>()

    sealed class Item {
        object Header : Item()

        // Uses hand-written value equality over all four fields, so two Year rows with equal data
        // compare equal even when they are separate instances.
        class Year(val id: String, val year: String, val selected: Boolean, val cardPosition: CardPosition) : Item() {
            override fun equals(other: Any?): Boolean {
                return when {
                    this === other -> true
                    other !is Year -> false
                    id != other.id -> false
                    year != other.year -> false
                    selected != other.selected -> false
                    cardPosition != other.cardPosition -> false
                    else -> true
                }
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + year.hashCode()
                // The boolean adds 1 or 0 into the 31-multiplier hash chain.
                result = 31 * result + (if (selected) 1 else 0)
                result = 31 * result + cardPosition.hashCode()
                return result
            }

            override fun toString(): String {
                return "Year(id=$id, year=$year, selected=$selected, cardPosition=$cardPosition)"
            }
        }

        enum class CardPosition {
            FIRST, LAST, SINGLE, MIDDLE
        }
    }

    fun initialize(selectedStatementId: String, statements: List<TaxStatement>) {
        val list = mutableListOf<Item>().apply {
            add(Item.Header)

            statements.forEach { account ->
                val first = statements.indexOf(account)
                val cardPosition = when {
                    // SINGLE is checked first so a one-element list is not marked FIRST. With
                    // three statements, the order is FIRST, MIDDLE, LAST.
                    statements.size == 1 -> Item.CardPosition.SINGLE
                    first == 0 -> Item.CardPosition.FIRST
                    first == statements.size - 1 -> Item.CardPosition.LAST
                    else -> Item.CardPosition.MIDDLE
                }
                val accountId = account.id
                add(
                    Item.Year(
                        id = accountId,
                        year = account.name,
                        selected = accountId.equals(selectedStatementId, ignoreCase = true),
                        cardPosition = cardPosition
                    )
                )
            }
        }
        // With no statements, the list holds only the Header.
        mutableItems.value = list
    }
}
