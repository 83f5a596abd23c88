/*
 * Drives a single-image claim preview: showImage puts one scan into selectedImages, records its
 * position and publishes its URL, while viewState moves from LOADING to READY so the derived
 * isLoading, isReady and control-visibility LiveData follow. editComplete has to come after
 * showImage, because it overwrites the first selected entry and then republishes the URL from a
 * launched coroutine.
 */
package au.com.valdevan.features.claims

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priterix.ClaimsRepository
import app.mobile.core.feature.claims.PreviewItem
import app.ui2.CoroutineLauncher
import app.benefits.header.LoadState as ViewState
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.R
import au.com.valdevan.common.utils.PdfHelper
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.models.Image
import au.com.valdevan.features.claims.models.ImageScan
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ReviewPhotoViewModel(
    val claimingRepo: ClaimsRepository,
    pdfHelper: PdfHelper,
) : ViewModel() {


    var isPhotoMode = false
    val selectedImages = ObservableArrayList<ImageScan>()
    val viewState = MutableLiveData<ViewState>()
    val imageUrl = MutableLiveData<String>()
    /**
     * Created on first access, already holding four placeholder preview items.
     */
    val placeholders by lazy { MutableLiveData<List<Any>>().apply { value = mutableListOf(PreviewItem.Placeholder(), PreviewItem.Placeholder(), PreviewItem.Placeholder(), PreviewItem.Placeholder()) } }
    val photoScans = EventLiveData<List<ImageScan>?>()
    val pendingScans = EventLiveData<List<ImageScan>?>()
    val currentCategory = MutableLiveData<ClaimCategoryItem?>()
    val pendingCategory = MutableLiveData<ClaimCategoryItem?>()
    var currentPosition: Int? = null
    val isLoading = viewState.map { it == ViewState.LOADING }
    val isReady = viewState.map { it == ViewState.READY }
    /**
     * isPhotoMode is read only when viewState emits, so changing it alone leaves showPhotoControls
     * and showTextControls unchanged until the next state change.
     */
    val showPhotoControls = isReady.map { it && isPhotoMode }

    val showTextControls = isReady.map { it && !isPhotoMode }

    fun showImage(imageScan: ImageScan, position: Int) {
        selectedImages.clear()
        selectedImages.add(imageScan)
        currentPosition = position
        // LOADING and READY are both set within this one call, so an observer may see only READY;
        // the cast throws if eImage is not an Image.
        viewState.value = ViewState.LOADING
        imageUrl.value = (imageScan.eImage as Image).getUrl()
        viewState.value = ViewState.READY
    }

    fun editComplete(imageScan: ImageScan) {
        imageScan.status = 4
        // Index 0 must already exist, which showImage ensures; with an empty selection this line
        // throws.
        selectedImages[0] = imageScan
        CoroutineLauncher.launch(viewModelScope, block = { imageUrl.value = imageScan.eImage.getUrl() })
    }

    fun setSelectedRange(value: Int, second: Int) {
        selectedRange.set(Pair(value, second))
    }

    val itemBinding: ItemBinding<ImageScan> = ItemBinding.of<ImageScan>(0, R.layout.claim_preview_image_scan_item)
    val selectedRange = ObservableField<Pair<Int, Int>>()
    val zoomedImage = MutableLiveData<Pair<ImageScan, Int>>()
    val zoomedImageLive: LiveData<Pair<ImageScan, Int>>
        get() = zoomedImage

}
