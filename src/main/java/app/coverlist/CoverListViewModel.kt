package app.coverlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.benefits.header.LoadState
import app.config.RetryConfigReader
import app.priterix.PolicyRepository
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The cover list's view model, in the form the DI graph builds it. It turns the cover content
 * into the screen's heading, grid (cover details) and extras (document links) lists.
 */
class CoverListViewModel(
    val policyRepository: PolicyRepository,
    val json: Json,
    val androidResources: AndroidResources,
    val retryConfigReader: RetryConfigReader,
) : CoverViewModel() {

    /** The activity's shared state holder, held weakly; set by the screen. */
    var stateHolder: WeakReference<StateHolderViewModel>? = null

    val loadState = MutableLiveData<LoadState>()

    /** Fires once the cover lists are shown. */
    val loadStateLive = SingleEventLiveData<Unit?>()
    val headingItemsLive = MutableLiveData<String>()
    override val detailItemsLive = MutableLiveData<List<Any>>()
    val selectedDetailLinkLive = MutableLiveData<List<Any>>()
    val errorEventLive = SingleEventLiveData<Unit?>()

    /** true ends the swipe refresh. */
    val refreshEventLive = SingleEventLiveData<Boolean>()

    /** The progress source the screen adds to [linearProgressVisible], swapped on each view. */
    var linearProgressSource: LiveData<Boolean>? = null
    val linearProgressVisible = MediatorLiveData<Boolean>()

    /** Shows the cover content, or the error state when it failed to load. */
    fun loadCover(data: CoverScreenData) {
        val sections = data.content?.data?.cover?.sections
        if (data.error != null || sections == null) {
            setErrorState()
            errorEventLive.value = null
            return
        }
        headingItemsLive.value = sections.details?.title ?: ""
        detailItemsLive.value = sections.details?.blocks.orEmpty().flatMap { it.fields }
            .map { LabelValueItem(it.displayName ?: "", it.displayValue ?: "") }
        selectedDetailLinkLive.value = sections.documentLinks?.documents.orEmpty()
            .map { FeatureItem(it.displayName ?: "", null, 0, it, null) }
        // The documents screen (cover/documents) lists the same links from the activity's shared state.
        stateHolder?.get()?.let { holder ->
            holder.key = sections.documentLinks?.title
            holder.value = sections.documentLinks?.documents.orEmpty().map { DocumentItem(it) } +
                listOfNotNull(sections.documentLinks?.supportingDocuments?.let { SupportDocumentItem(it) })
        }
        loadState.value = LoadState.READY
        loadStateLive.value = null
        refreshEventLive.value = true
    }

    override fun setErrorState() {
        loadState.value = LoadState.ERROR
        refreshEventLive.value = true
    }

    /** Loads the cover content again; a user's refresh skips the cache. */
    fun refresh(isUserInitiated: Boolean) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            val content = try {
                CoverScreenData(policyRepository.getCoverContent(useCache = !isUserInitiated)
                    ?: throw Exception("content is null"), null)
            } catch (e: Exception) {
                CoverScreenData(null, e)
            }
            loadCover(content)
        }
    }
}
