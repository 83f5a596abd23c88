/*
 * Backs the claims checklist flow: checklist content arrives in checklistResponse, from which the
 * header, subheader and body text are mapped, and onChecklistLoaded decides whether to force the
 * checklist open or to count it as seen. dispatchEvent turns each ClaimEvent into a navigation
 * event or a launched CreditCheckPassedTask. View counts and the last publish date are stored in
 * repo.preferences. Separately, selectedScans collects scans with distinct ids, whose summed size
 * can be compared with a stored limit.
 */
package au.com.valdevan.features.claims.checklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priterix.ClaimsRepository
import app.mobile.core.feature.claims.checklist.CreditCheckPassedTask
import app.mobile.core.feature.claims.source.ClaimSource
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.ui2.CoroutineLauncher
import app.benefits.header.LoadState as ViewState
import app.ui.SingleEventLiveData as EventLiveData
import app.mobile.core.util.state.RepoResult
import au.com.valdevan.common.utils.PdfHelper
import au.com.valdevan.domain.model.ClaimsChecklistResponse
import au.com.valdevan.domain.model.Field
import au.com.valdevan.features.claims.ReviewPhotoViewModel
import au.com.valdevan.features.claims.models.ImageScan
import java.lang.ref.WeakReference
import java.util.Date

class ClaimsViewModel(
    val repo: ClaimsRepository,
    val pdfHelper: PdfHelper,
    featureToggles: FeatureToggles
) : ViewModel() {

    val viewState = MutableLiveData<ViewState>()
    val checklistResponse = MutableLiveData<ClaimsChecklistResponse>()
    /**
     * A weak reference does not stop the review view model from being garbage collected, so
     * callers must handle a cleared reference.
     */
    var reviewViewModelRef: WeakReference<ReviewPhotoViewModel>? = null
    val scanResult = EventLiveData<RepoResult<List<ImageScan>, PdfHelper.PdfBitmapExtractionException>?>()
    val scanResultLive: LiveData<RepoResult<List<ImageScan>, PdfHelper.PdfBitmapExtractionException>?>
        get() = scanResult

    val isLoading = MutableLiveData<Boolean>(false)
    val isLoadingLive: LiveData<Boolean>
        get() = isLoading

    val headerField: LiveData<Field?> = checklistResponse.map {
        it?.data?.claimsCheckList?.sections?.heading?.fields?.header
    }

    val subheaderField: LiveData<Field?> = checklistResponse.map {
        it?.data?.claimsCheckList?.sections?.heading?.fields?.subheader1
    }
    /**
     * Falls back to an empty string when any link in the chain is null.
     */
    val bodyText: LiveData<String> = checklistResponse.map {
        it?.data?.claimsCheckList?.sections?.body?.fields?.body?.rawValue ?: ""
    }
    val navigation = EventLiveData<ClaimsNavigation>()
    val navigationLive: LiveData<ClaimsNavigation> = navigation
    val selectedScans = ArrayList<ImageScan>()
    fun addScan(imageScan: ImageScan) {
        // takeIf yields the list only when a scan with the same id is already present, so the
        // elvis branch adds the scan only when its id is new.
        selectedScans.takeIf { it.any { scan -> scan.id == imageScan.id } } ?: selectedScans.add(imageScan)
    }

    var claimSource: ClaimSource? = null
    fun getMaxTotalSize(): Long {
        // Returns the stored "maxTotalSize", or 15360000 when none is stored, for comparison with
        // getTotalSize, which is 0 for an empty selection.
        return repo.preferences.getLong("maxTotalSize", 15360000L)
    }

    fun getTotalSize(): Long {
        return selectedScans.sumOf { it.size }
    }

    enum class ClaimEvent {
        FORCE_OPEN_CHECKLIST,
        CREDIT_CHECK_PASSED,
        HAS_SEEN_CHECKLIST
    }

    sealed class ClaimsNavigation {
        object IdleNavigation : ClaimsNavigation()
        object DismissNavigation : ClaimsNavigation()
        class OpenClaimSource(val claimSoure: ClaimSource) : ClaimsNavigation()
        object OpenChecklist : ClaimsNavigation()
    }

    var pendingChecklist: Boolean = false

    fun dispatchEvent(claimEvent: ClaimEvent) {
        when (claimEvent) {
            ClaimEvent.FORCE_OPEN_CHECKLIST -> {
                navigation.value = ClaimsNavigation.OpenChecklist
            }
            ClaimEvent.CREDIT_CHECK_PASSED -> {
                CoroutineLauncher.launch(viewModelScope, block = CreditCheckPassedTask(this, null))
            }
            ClaimEvent.HAS_SEEN_CHECKLIST -> {
                // Every pass through this branch raises "checklistViews" by one, including each
                // load that does not force the checklist. With no claimSource, no navigation is
                // posted.
                val count = repo.checklistViewCount()
                val editor = repo.preferences.edit()
                editor.putInt("checklistViews", count + 1)
                editor.apply()
                claimSource?.let {
                    navigation.value = ClaimsNavigation.OpenClaimSource(it)
                }
            }
        }
    }

    // Decides whether the checklist has to be shown again; a newer publish date is saved.
    fun onChecklistLoaded(response: ClaimsChecklistResponse?) {
        // A null response, checklist or publishDate gives false or null and so counts as a view.
        // The view-limit check runs first, so reaching the limit forces the checklist without
        // saving the new date.
        val forceOpen = response?.data?.claimsCheckList?.let { data ->
            val timestamp = data.publishDate
            val viewCount = repo.checklistViewCount()
            if (timestamp != null) {
                val date = repo.parsePublishDate(timestamp)
                if (repo.hasReachedViewLimit(viewCount)) {
                    true
                } else if (date != null && (repo.preferences.getString("lastPublishedDate", null)
                        ?.let { repo.parsePublishDate(it) } ?: Date(0)).before(date)) {
                    // Reached only when the parsed date is later than the stored one. With nothing
                    // stored, Date(0) is used, so a first load with a parsable publishDate lands
                    // here, saves it and forces the checklist; an equal stored date gives false.
                    val editor = repo.preferences.edit()
                    editor.putString("lastPublishedDate", timestamp)
                    editor.apply()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        if (forceOpen == true) {
            dispatchEvent(ClaimEvent.FORCE_OPEN_CHECKLIST)
        } else {
            dispatchEvent(ClaimEvent.HAS_SEEN_CHECKLIST)
        }


    }


}
