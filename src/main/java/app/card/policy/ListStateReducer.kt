/*
 * Builds reducers over a captured list. Kinds 0 to 3 cast the input to one of three screen states
 * and return a copy carrying the list. Any other kind appends the string input to the list itself
 * and returns Unit.
 */
package app.card.policy

import app.claims.preview2.ClaimPreviewState
import app.productinfo.ProductInfoEvent
import app.productinfo.ProductInfoState
import app.productinfo.ProductInfoSection
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

// Applies a captured list to the state selected by [kind], or collects strings into it.
class ListStateReducer(
    private val kind: Int,
    private val items: ArrayList<Any?>?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (this.kind) {
        0 -> {
            val state = input as PolicyListState
            // Kinds 0 and 1 select the first person's contactId, so items must be non-null and
            // non-empty, or this throws.
            state.copy(isLoading = false, showError = false, isReady = true, selectedPolicyId = (items!!.first() as Person).contactId, policyList = items as MutableList<Person>?)
        }
        1 -> {
            val state = input as PolicyListState
            state.copy(selectedPolicyId = (items!!.first() as Person).contactId, policyList = items as MutableList<Person>?)
        }
        2 -> {
            val state = input as ProductInfoState
            state.copy(displaySections = items as List<ProductInfoSection>?, event = ProductInfoEvent.ScrollToTop)
        }
        3 -> {
            val state = input as ClaimPreviewState
            // Three scans give scrollToPosition 2; null gives 0 and an empty list gives -1.
            val lastIndex = if (items != null) items.lastIndex else 0
            state.copy(isLoading = false, scrollToPosition = lastIndex, imageScans = items as List<ImageScanV2>?, imagesLastEditedTime = System.currentTimeMillis())
        }
        else -> {
            items!!.add(input as String)
            Unit
        }
    }
}
