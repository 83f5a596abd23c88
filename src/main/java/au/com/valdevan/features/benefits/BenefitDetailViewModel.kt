/*
 * Holds benefit detail screen state: reusable loading and empty placeholder items and lazily
 * created LiveData for the item list and actions; nothing in this class posts to them.
 */
package au.com.valdevan.features.benefits

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shared.core.data.repos.AppRepository
import app.shared.core.features.benefits.BenefitItems
import au.com.valdevan.domain.model.Action

class BenefitDetailViewModel(
    val appRepo: AppRepository,
    val preferences: SharedPreferences
) : ViewModel() {

    val loadingItem = BenefitItems.Loading()
    val emptyItem = BenefitItems.Empty()

    val itemsLiveData by lazy { MutableLiveData<List<Any>>() }
    val actionsLiveData by lazy { MutableLiveData<Action>() }
}
