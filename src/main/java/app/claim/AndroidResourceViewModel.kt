package app.claim

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.benefits.header.ActionItem
import app.navigation2.AnchoredButtonData
import au.com.valdevan.domain.model.ClaimCategoryItem
import app.benefits.header.LoadState
import app.resource.AndroidResources
import app.ui.SingleEventLiveData

class AndroidResourceViewModel(
    private val androidResource: AndroidResources
) : ViewModel() {
    val state = MutableLiveData<LoadState>()
    /**
     * Each public property is the same object as the private field above it, so both reach the
     * same observers. MutableLiveData replays its latest value to new observers.
     */
    val stateLiveData = state
    private val event = SingleEventLiveData<Any>()
    val eventLiveData = event
    private val error = SingleEventLiveData<Any>()
    val errorLiveData = error

    val checklist = MutableLiveData<Any>()
    val checklistLiveData = checklist
    val categories = MutableLiveData<List<ClaimCategoryItem>>()
    val categoriesLiveData = categories
    private val documents = SingleEventLiveData<List<Any>>()
    val documentsLiveData = documents

    // The additional-document screen (AdditionalDocumentFragment) publishes its category, buttons
    // and alert banner here, and observes the loading, navigation and close events.
    val resourceProvider: AndroidResources get() = androidResource
    val categoryItem = MutableLiveData<ClaimCategoryItem>()
    val buttonData = MutableLiveData<AnchoredButtonData>()
    val alertBanner = MutableLiveData<ActionItem?>()
    val buttonLoading = MutableLiveData<Boolean>()
    val navigationEvent = SingleEventLiveData<NavDirections>()
    val closeEvent = SingleEventLiveData<Unit>()

    /** The upload button: the screen opens the category's image sources at it (ActionHandlerFunction kind 4). */
    val uploadEvent = SingleEventLiveData<Unit>()

    fun onUploadClicked() {
        uploadEvent.value = Unit
    }

    /** The alert action's button: the screen handles the category's alert action (ActionCallback kind 0). */
    val alertActionEvent = SingleEventLiveData<Unit>()

    fun onAlertActionClicked() {
        alertActionEvent.value = Unit
    }

    fun onAlertBannerActionClicked() {}
}
