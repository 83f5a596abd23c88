/*
 * Loads cover content from the repository and turns it into two lists for the screen: header rows
 * (subheader, feature actions, note) and body items (summary fields, detail fields, documents).
 * getMyCover first publishes placeholder rows and items with a LOADING state, then fetches content
 * in viewModelScope. On success, populate rebuilds both lists, publishes them, updates hasRows,
 * hasItems and the bottom float action, and the state becomes READY; any exception sets ERROR
 * instead. The same two ArrayList instances are cleared and refilled on every load, and they are
 * what gets posted to the LiveData, so observers receive the same list object each time.
 */
package au.com.valdevan.features.mycover

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shared.base.ui.mycover.MyCoverItem
import app.shared.base.ui.mycover.MyCoverRow
import app.benefits.header.LoadState
import app.ui.SingleEventLiveData as EventLiveData
import app.shared.base.util.toIcon
import au.com.valdevan.domain.model.APIContent
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.repositories.MyCoverRepo
import kotlinx.coroutines.launch

class MyCoverViewModel(
    private val repository: MyCoverRepo
) : ViewModel() {

    /**
     * Both the placeholder step and populate clear these lists before refilling them, and
     * rowsLiveData and itemsLiveData hold these same instances.
     */
    val items = arrayListOf<MyCoverItem>()
    val rows = arrayListOf<MyCoverRow>()

    val bottomFloatAction = MutableLiveData<Action>()
    val actionEvent = EventLiveData<Action>()

    val hasRows = ObservableBoolean(true)
    val hasItems = ObservableBoolean(true)
    val loadingStateLiveData by lazy { MutableLiveData<LoadState>() }
    val itemsLiveData by lazy { MutableLiveData<List<MyCoverItem>>() }
    val rowsLiveData by lazy { MutableLiveData<List<MyCoverRow>>() }

    /**
     * getMyCover passes this ViewModel itself as model, so addActionRow appends to this instance's
     * rows.
     */
    private fun populate(model:MyCoverViewModel,content: APIContent) {

        val cover = content.data.cover
        val header = cover?.sections?.heading
        val feature1 = header?.fields?.feature1
        val feature2 = header?.fields?.feature2
        val summary = cover?.sections?.summary
        val details = cover?.sections?.details
        val documents = cover?.sections?.documentLinks?.documents
        val documentTitle = cover?.sections?.documentLinks?.title

        rows.clear()
        items.clear()

        header?.fields?.subheader?.displayValue?.let { subheader ->
            if (subheader.isNotEmpty()) {
                rows += MyCoverRow.SubHeader(subheader)
            }
            // This check runs whenever the subheader value is non-null, even if it is empty. For
            // example, subheader "" with a named feature1 adds SUPERSCRIPT but no SubHeader row.
            if(feature1?.displayName != null || feature2?.displayName != null) {
                rows += MyCoverRow.SUPERSCRIPT
            }
        }
        model.addActionRow(feature1, rows)

        // NOTE goes between the two feature rows only when both have display names. With only
        // feature1 named, the rows end at Feature(feature1) with no NOTE.
        if(feature1?.displayName != null && feature2?.displayName != null){
            rows += MyCoverRow.NOTE
        }

        model.addActionRow(feature2, rows)

        // Each block adds its fields followed by one divider, so a block of 3 fields gives 4
        // items. A null displayName or displayValue throws here, and getMyCover's catch turns that
        // into ERROR.
        summary?.blocks?.forEach { block ->
            block.fields.forEach { field ->
                items.add(MyCoverItem.SummaryField(field.displayName!!,
                    field.displayValue!!
                ))
            }
            items.add(MyCoverItem.SUMMARY_DIVIDER)
        }

        details?.blocks?.forEach { block ->
            block.fields.forEach { field ->
                items.add(MyCoverItem.DetailField(field.displayName!!, field.displayValue!!))
            }
            items.add(MyCoverItem.DETAILS_DIVIDER)
        }

        // A null or empty documents list adds neither the title nor any document item.
        if (documents?.isNotEmpty() == true) {
            items.add(MyCoverItem.DocumentsTitle(documentTitle))
            documents.forEach { document ->
                items.add(MyCoverItem.Document(document))
            }
        }

        // The flags follow the final counts, so content with no usable sections sets both to
        // false.
        rowsLiveData.value = rows
        itemsLiveData.value = items
        hasRows.set(rows.isNotEmpty())
        hasItems.set(items.isNotEmpty())
        // Only the first detail link is used; a null anywhere in the chain sets the action to
        // null.
        bottomFloatAction.value =
            cover?.sections
                ?.bottomFloat
                ?.layout
                ?.detailLinks
                ?.firstOrNull()
    }

    /**
     * A null action, or one without a displayName, adds no row.
     */
    fun addActionRow(action:Action?,list:ArrayList<MyCoverRow>){
        if (action != null) {
            val actionType = if(action.actionType == null){
                null
            }else {
                // The API string is matched against each enum apiValue ignoring case; an unknown
                // string gives null, so the row is not clickable.
                Action.ActionType.values().firstOrNull { it.apiValue.equals(action.actionType, ignoreCase = true)
                }
            }
            // Only app links are passed on as a clickable action
            var validAction:Action? = null
            if(actionType== Action.ActionType.APPLINK){
                validAction = action
            }
            action.displayName?.let { display ->
                list += MyCoverRow.Feature(
                    display,
                    action.displayValue,
                    action.icon.toIcon(),
                    validAction
                )
            }
        }
    }

    fun getMyCover(forceLoad: Boolean, refresh: Boolean) {
        val currentItems = itemsLiveData.value
        // A reload is skipped while items are already loaded unless forceLoad is set; refresh is
        // only passed on to the repository.
        if(currentItems.isNullOrEmpty() || forceLoad){
            viewModelScope.launch {
                val model = this@MyCoverViewModel
                items.clear()
                rows.clear()
                // Placeholder rows and items shown while the content loads
                rows += MyCoverRow.SUBHEADER_PLACEHOLDER
                rows += MyCoverRow.SUPERSCRIPT
                rows += MyCoverRow.FEATURE_PLACEHOLDER
                rows += MyCoverRow.FEATURE_PLACEHOLDER
                // Two groups of four field placeholders, each followed by a divider, give 10
                // items; the title and four document placeholders bring the total to 15.
                repeat(2){
                    repeat(4) {
                        items += MyCoverItem.FIELD_PLACEHOLDER
                    }
                    items += MyCoverItem.SUMMARY_DIVIDER
                }
                items += MyCoverItem.TITLE_PLACEHOLDER
                repeat(4){
                    items += MyCoverItem.DOCUMENT_PLACEHOLDER
                }
                rowsLiveData.value = rows
                itemsLiveData.value = items
                // The floating action stays hidden until populate sets it again.
                bottomFloatAction.value = null


                loadingStateLiveData.value = LoadState.LOADING
                try {
                    // A null result is treated the same as a failed request and ends in ERROR.
                    val content = repository.getContent(refresh) ?: throw Exception("content is null")
                    populate(model,content)
                    loadingStateLiveData.value = LoadState.READY
                } catch (e: Exception) {
                    loadingStateLiveData.value = LoadState.ERROR
                }
            }
        }
    }
}
