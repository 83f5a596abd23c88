/*
 * Observer with three behaviors on CoverViewModel, chosen by kind.
 */
package app.coverlist

import app.benefits.header.LoadState

/**
 * Observer shared by the cover view model; [kind] selects which source it handles.
 */
class StateHandler(val owner : CoverViewModel, val kind:Int) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any  = when(kind){
        0 -> {
            // True only when p1 is false and mappedLoadState is false; a null mappedLoadState
            // gives false.
            owner.mergedLoadState.value = !(p1 as Boolean) && owner.mappedLoadState.value == false
            Unit
        }
        1 ->{
            val p1 = p1 as LoadState?
            when(p1){
                // Returns rather than stores: LOADING counts only with non-empty detail items, and
                // a null state gives false.
                LoadState.LOADING -> { (owner.detailItemsLive.value as Collection<*>?)?.isNotEmpty() ?: false }
                LoadState.READY -> true
                else -> false
            }
        }
        else -> {
            p1 as Exception
            owner.setErrorState()
            Unit
        }
    }


}
