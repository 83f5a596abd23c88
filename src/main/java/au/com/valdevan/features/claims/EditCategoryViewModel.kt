/*
 * Holds state for editing a claim category: a default list of four CategoryItems.Category entries,
 * the selected category paired with a String, the image scan being edited and a selections event
 * stream.
 */
package au.com.valdevan.features.claims

import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.models.ImageScan
import app.priterix.ClaimsRepository
import core.app.common.ui.claims.CategoryItems
import app.ui.SingleEventLiveData as EventLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditCategoryViewModel(
    val claimingRepo: ClaimsRepository
) : ViewModel() {
    /**
     * Created on first access, with the list posted rather than set, so observers receive it
     * later.
     */
    val categories by lazy {
        MutableLiveData<List<Any>>().apply {
            postValue(
                listOf(
                    CategoryItems.Category(),
                    CategoryItems.Category(),
                    CategoryItems.Category(),
                    CategoryItems.Category()
                )
            )
        }
    }
    /**
     * Empty until something sets it; nothing here does.
     */
    val selectedCategory by lazy {
        MutableLiveData<Pair<String, ClaimCategoryItem>>()
    }
    var selectedImage: ImageScan? = null
    val selections = EventLiveData<ClaimCategoryItem>()
}
