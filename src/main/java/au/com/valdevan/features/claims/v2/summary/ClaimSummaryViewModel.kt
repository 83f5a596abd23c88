/*
 * Holds the claim review state: the scanned images, the user's yes/no answer and the rows the
 * summary adapter renders. initialize copies the scans once per instance and calls buildItems.
 * buildItems turns them into a header, one row per ungrouped scan or per group, a workplace-injury
 * row and a footer, then recomputes the submit status. updateSubmitState reads images, so
 * initialize must run before any answer is recorded.
 */
package au.com.valdevan.features.claims.v2.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.valdevan.R
import au.com.valdevan.features.claims.models.ImageScan
import app.ui.SingleEventLiveData as EventLiveData
import app.resource.AndroidResources as AndroidResource
import app.priterix.AppDataManager as AppRepository
import app.main.core.features.ui.claims.summary.ClaimSummaryItem

class ClaimSummaryViewModel(
    private val repository: AppRepository,
    private val resources: AndroidResource
) : ViewModel() {

    enum class Status { READY_TO_SUBMIT, INCOMPLETE }

    var initialized = false
    /**
     * Set by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var images: ArrayList<ImageScan>
    var answer: Boolean? = null

    private val _items = MutableLiveData<ArrayList<ClaimSummaryItem>>(arrayListOf())
    val items: LiveData<ArrayList<ClaimSummaryItem>> = _items

    /**
     * Although lazy, it is read when status is assigned during construction, so it holds
     * INCOMPLETE from the start.
     */
    private val _status by lazy { MutableLiveData<Status>().apply { value = Status.INCOMPLETE } }
    val status: LiveData<Status> = _status

    val submitEvent = EventLiveData<Pair<ArrayList<ImageScan>, Boolean?>>()

    private val _disclaimerText by lazy { MutableLiveData<String>() }
    val disclaimerText: LiveData<String> = _disclaimerText

    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = _empty

    private val _message = EventLiveData<String>()
    val message: LiveData<String> = _message

    val _footerVisible = MutableLiveData(false)
    val footerVisible: LiveData<Boolean> = _footerVisible

    fun buildItems(scanResults: List<ImageScan>) {
        // The disclaimer is published only when every step of this repository chain is non-null;
        // otherwise disclaimerText keeps its previous value.
        repository.disclaimers?.data?.disclaimer?.claimDisclaimer?.sections?.body?.displayValue
            ?.let { _disclaimerText.value = it }
        _empty.value = scanResults.isEmpty()

        // An empty scan list shows only the last-item-deleted header and forces INCOMPLETE without
        // checking the answer.
        if (scanResults.isEmpty()) {
            val headerItem = ClaimSummaryItem.Header(R.string.claim_summary_lastItemDeleted_title)
            _items.value = arrayListOf(headerItem)
            _status.value = Status.INCOMPLETE
        } else {
            val headerItem = ClaimSummaryItem.Header(R.string.claim_summary_submittingTitle)
            // Scans without a group (-1) are listed one by one; grouped scans show once with a count
            val bodyItems =
                scanResults.groupBy { it.groupId }
                    .mapNotNull { (position, items) ->
                        if (position == -1) {
                            // groupBy keeps keys in first-seen order: scans a, b, c, d with
                            // groupIds -1, 3, 3, -1 give Item(a), Item(d), then Group(b, count 2),
                            // so all ungrouped scans sit together where the first -1 appeared.
                            items.map {
                                ClaimSummaryItem.Item(
                                    id = it.uuid,
                                    image = it.eImage.absolutePath,
                                    code = it.claimCategory?.code ?: "",
                                    title = it.claimCategory?.name ?: "",
                                    iconResId = it.claimCategory?.icon
                                )
                            }
                        } else {
                            // The group's first scan supplies the id, image and category for the
                            // whole group; groupBy never yields an empty list, so index 0 exists.
                            val receipt = items[0]
                            listOf(
                                ClaimSummaryItem.Group(
                                    id = receipt.uuid,
                                    image = receipt.eImage.absolutePath,
                                    code = receipt.claimCategory?.code ?: "",
                                    title = receipt.claimCategory?.name ?: "",
                                    iconResId = receipt.claimCategory?.icon,
                                    count = items.size
                                )
                            )
                        }
                    }
                    .flatten()

            val workplaceInjuryItem = ClaimSummaryItem.Workplace(
                descriptionResId = R.string.claim_summary_workplaceInjury
            )

            // Rows follow a fixed order: header, scan rows, workplace-injury row, then footer.
            val result = ArrayList<ClaimSummaryItem>(
                listOf<ClaimSummaryItem>(headerItem) +
                        bodyItems + workplaceInjuryItem + ClaimSummaryItem.Footer
            )
            _items.value = result
            updateSubmitState()
        }
    }

    fun initialize(array: List<ImageScan>) {
        if (!initialized) {
            // Copies the input, so later changes to the caller's list do not reach images.
            images = ArrayList(array)
            buildItems(images)
            // Set last, so any later call, for example after the fragment is recreated, leaves the
            // existing images and answer untouched.
            initialized = true
        }
    }

    fun updateSubmitState() {
        // For example, two images with answer false give READY_TO_SUBMIT, while any number of
        // images with a null answer give INCOMPLETE.
        _status.value =
            if (images.isEmpty() || answer == null) Status.INCOMPLETE else Status.READY_TO_SUBMIT
    }
}
