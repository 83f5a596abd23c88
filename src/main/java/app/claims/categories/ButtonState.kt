package app.claims.categories

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.benefits.header.LoadState
import app.claim.ClaimingViewModel
import au.com.valdevan.features.common.SuccessScreenData

/**
 * A flag of a screen's view model, worked out again whenever one of its dependencies changes; [kind]
 * selects the flag and what [owner] is cast to.
 */
class ButtonState(val owner: ViewModel, dependencies: Array<Observable>, val kind: Int) : ObservableBoolean(*dependencies) {

    /** The name the bindings read the flag by. */
    val isEnabled: Boolean
        get() = get()

    override fun get(): Boolean = when (kind) {
        // The categories' error layout shows on a failed load, and their list otherwise.
        0 -> (owner as ClaimCategoriesViewModel).loadingStateHolder.get() == LoadState.ERROR
        1 -> (owner as ClaimCategoriesViewModel).loadingStateHolder.get() != LoadState.ERROR
        // The success screen's button shows when its data names one.
        else -> ((owner as ClaimingViewModel).status.get() as SuccessScreenData?)?.primaryButtonTitle != null
    }
}
