/*
 * Holds form state for ordering a new card. selectReason stores the chosen OrderReason. isLoading,
 * canSubmit and submitLabel each compute their result in f from orderReason and loadState.
 * canSubmit also reads an EditMemberDetailsViewModel through editMemberDetailsRef, so it stays
 * false until that reference is set.
 */
package au.com.valdevan.features.account.memberdetails.card.order

import androidx.lifecycle.LiveData
import au.com.valdevan.R
import au.com.valdevan.features.account.memberdetails.edit.EditMemberDetailsViewModel
import au.com.valdevan.features.common.SuccessScreenData
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.benefits.header.LoadState
import app.resource.AndroidResources as AndroidResource
import app.ui.SingleEventLiveData as EventLiveData
import app.priterix.MemberRepository as UserContactDataRepo
import q.m.l
import q.m.m
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

class OrderNewCardViewModel(
    private val userContactDataRepo: UserContactDataRepo,
    private val androidResource: AndroidResource,
    private val featureToggles: FeatureToggles
) : ViewModel() {
    /**
     * Held weakly so this ViewModel does not keep the other reachable; once it is collected, get()
     * returns null and canSubmit yields false.
     */
    var editMemberDetailsRef: WeakReference<EditMemberDetailsViewModel>? = null
    val successEvents = EventLiveData<SuccessScreenData>()
    val orderReason =  l<OrderReason>()
    val loadState =  l<LoadState>()
    val isLoading =  object :  l<Boolean>(loadState) {
        override fun f(): Boolean {
            return loadState.f() == LoadState.LOADING
        }
    }
    val canSubmit =  object :  l<Boolean>(orderReason, loadState) {
        override fun f(): Boolean {
            val reasonSelected = orderReason.f() != null

            // Example: with reason LOST and loadState unset, isLoading gives false, so the result
            // rests on hasMailingAddress. A null or cleared reference, or hasMailingAddress not
            // exactly true, gives false. The != false test also treats a null isLoading as busy.
            return when {
                !reasonSelected -> false
                isLoading.f() != false -> false
                else -> {
                    editMemberDetailsRef?.get()?.hasMailingAddress?.f() == true
                }
            }
        }
    }
    /**
     * Returns a string resource id, so the label text is blank while LOADING and reads submit
     * otherwise.
     */
    val submitLabel :  m = object : m(loadState) {
        override fun f(): Int {
            return if (loadState.f() == LoadState.LOADING) {
                R.string.empty_string
            } else {
                R.string.submit
            }
        }
    }
    val progressVisible: MutableLiveData<Boolean> = MutableLiveData()
    val progressVisibility: LiveData<Boolean> = progressVisible

    fun selectReason(orderReason: OrderReason) {
        this.orderReason.m(orderReason)
    }

    enum class OrderReason(val displayValue: String, val apiValue: String) {
        DAMAGED("Damaged", "damaged"),
        LOST("Lost", "lost"),
        NOT_RECEIVED("Not received", "not_received"),
        NOT_WORKING("Not working", "not_working")
    }

}
