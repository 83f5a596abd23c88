package app.coverlist

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.ErrorLayoutCopy

/**
 * The cover list's view model under the name that the first commit's cover page (its extrasViewModel),
 * ErrorLoggingCoroutine, StateHandler and CoverAndExtrasBinding give it; the DI graph builds it as
 * [CoverListViewModel], which is this type. The binding's fields are the ones CoverAndExtrasBinding reads;
 * no file feeds them but StateHandler's kind 0 (mergedLoadState).
 */
abstract class CoverViewModel : ViewModel() {

    abstract val detailItemsLive: MutableLiveData<List<Any>>

    abstract fun setErrorState()

    @JvmField val mergedLoadState = MediatorLiveData<Boolean>()
    @JvmField val mappedLoadState = MutableLiveData<Boolean>()
    @JvmField val hasDetailItemsLive = MutableLiveData<Boolean>()
    @JvmField val hasHeadingItemsLive = MutableLiveData<Boolean>()
    @JvmField val mappedBottomAction = MutableLiveData<Boolean>()
    @JvmField val errorLayoutCopy = ErrorLayoutCopy()
}
