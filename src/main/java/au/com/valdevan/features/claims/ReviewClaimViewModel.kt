/*
 * Turns a list of scanned claim images into the rows of a claim review screen and tracks whether
 * the claim can be submitted. initImages stores the images once and calls buildItems, which sets
 * the disclaimer text, the empty flag and the review rows, then calls updateStatus. updateStatus
 * combines the stored images with the injury answer to pick a SubmitState, so callers run it again
 * after changing hasConfirmedInjuryWorkRelated.
 */
package au.com.valdevan.features.claims

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.valdevan.R
import au.com.valdevan.features.claims.models.ImageScan

import app.priterix.AppDataManager as AppRepository
import app.ui.SingleEventLiveData as EventLiveData
import app.resource.AndroidResources as AndroidResource
import core.app.common.ui.claims.ReviewItem

class ReviewClaimViewModel(private val appRepo: AppRepository, val resource: AndroidResource) : ViewModel() {

    /**
     * Set only by initImages; reading it before that call, as updateStatus does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var images: ArrayList<ImageScan>
    /**
     * Null means unanswered; true and false both count as answered in updateStatus.
     */
    var hasConfirmedInjuryWorkRelated: Boolean? = null
    private var hasInitialized: Boolean = false

    val reviewItems = MutableLiveData<ArrayList<ReviewItem>>(ArrayList())
    val status by lazy { MutableLiveData<SubmitState>().apply { value = SubmitState.INCOMPLETE } }
    val imageEvent = EventLiveData<ImageScan>()
    val imagesEvent = EventLiveData<Pair<ArrayList<ImageScan>, Boolean>>()

    val disclaimerText by lazy { MutableLiveData<String>() }
    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = _empty
    private val _message = EventLiveData<String>()
    val message: LiveData<String> = _message
    private val _isBusy = MutableLiveData<Boolean>(false)
    val isBusy: LiveData<Boolean> = _isBusy

    fun initImages(imageArray: ArrayList<ImageScan>) {
        // Only the first call has any effect; later calls, even with a different list, are ignored
        // and leave the rows as they are.
        if (!hasInitialized) {
            images = imageArray
            buildItems(images)
            hasInitialized = true
        }
    }

    private fun buildItems(images: List<ImageScan>) {
        // set the disclaimer text
        appRepo.disclaimers?.data?.disclaimer?.claimDisclaimer?.sections?.body?.displayValue?.let {
            // Set only when every link of the chain is non-null; otherwise any earlier value
            // stays.
            disclaimerText.value = it
        }

        // if there are no images, set the empty state but set submit state to INCOMPLETE
        _empty.value = images.isEmpty()
        if (images.isEmpty()) {
            reviewItems.value = arrayListOf(ReviewItem.Title(R.string.claim_summary_lastItemDeleted_title))
            status.value = SubmitState.INCOMPLETE
            return
        }

        // groupBy keeps keys in order of first appearance, so groupIds [-1, 5, 5, -1] give two
        // Image rows and then one Group row with count 2, all after this title.
        val reviewItemArray = arrayListOf<ReviewItem>(ReviewItem.Title(R.string.claim_summary_submittingTitle))
        // Group all images with same groupId
        // no groupId = -1
        val imagesMap = images.groupBy { it.groupId }

        // loop through the images to build the actual ReviewItems
        imagesMap.keys.forEach { key ->
            imagesMap[key]?.let { image ->
                if (key == -1) { // no groupId, just display it
                    image.forEach { item ->
                        reviewItemArray.add(ReviewItem.Image(item.uuid, item.eImage.absolutePath, item.category?.code ?: "", item.category?.name ?: "", item.category?.icon))
                    }
                } else { //when there's a groupId, just display the first item and include the count
                    // The Group row shows only the first image of the group and uses image.size as
                    // its count.
                    reviewItemArray.add(ReviewItem.Group(image[0].uuid, image[0].eImage.absolutePath, image[0].category?.code
                            ?: "", image[0].category?.name ?: "", image[0].category?.icon, image.size))
                }
            }
        }

        // A Section row and a Footer always close a non-empty list.
        reviewItemArray.add(ReviewItem.Section(R.string.claim_summary_workplaceInjury))
        reviewItemArray.add(ReviewItem.Footer)
        reviewItems.value = reviewItemArray
        updateStatus()
    }

    fun updateStatus() {
        // Example: three images with the answer still null give INCOMPLETE, and once it is
        // answered they give READY_TO_SUBMIT.
        status.value = if (images.isEmpty() || hasConfirmedInjuryWorkRelated == null) {
            SubmitState.INCOMPLETE
        } else {
            SubmitState.READY_TO_SUBMIT
        }
    }

    enum class SubmitState {
        READY_TO_SUBMIT, INCOMPLETE
    }
}
