/*
 * Exposes contact items and a load state to a view, splitting the single private LoadState source
 * into three boolean streams. Each stream maps that source through a shared predicate that
 * compares it with one fixed state, so a flag is true only while the source equals that flag's own
 * state.
 */
package au.com.valdevan.features.contactus

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import d.a.a.a.h.g.ContactItem
import d.a.a.a.k.ContactUsRouter
import app.benefits.header.LoadState
import d.a.a.z.a.AccountRepository

class ContactUsViewModel(private val accountRepo: AccountRepository) : ViewModel() {


    /**
     * Nullable and settable from outside; it stays null until something assigns it.
     */
    var router: ContactUsRouter? = null

    /********************
     * OUTPUTS
     */

    private val mutableItems = MutableLiveData<List<ContactItem>>()
    val items: LiveData<List<ContactItem>> = mutableItems

    private val viewStateSource = MutableLiveData<LoadState>()
    val isReady: LiveData<Boolean> = viewStateSource.map(ViewStatePredicate.READY_CHECK::apply)
    val isLoading: LiveData<Boolean> = viewStateSource.map(ViewStatePredicate.LOADING_CHECK::apply)
    val isError: LiveData<Boolean> = viewStateSource.map(ViewStatePredicate.ERROR_CHECK::apply)

    /**
     * apply uses equality with a non-null expected state, so a null input makes all three flags
     * false.
     */
    private class ViewStatePredicate(private val expected: LoadState) : Function<LoadState, Boolean> {

        override fun apply(input: LoadState?): Boolean = input == expected

        companion object {
            /**
             * One shared predicate per checked state; the three map calls reuse these instances.
             */
            val READY_CHECK = ViewStatePredicate(LoadState.READY)
            val ERROR_CHECK = ViewStatePredicate(LoadState.ERROR)
            val LOADING_CHECK = ViewStatePredicate(LoadState.LOADING)
        }
    }
}
