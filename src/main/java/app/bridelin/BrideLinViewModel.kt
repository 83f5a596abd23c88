package app.bridelin

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation

/*
 * The BrideLin screen's view model of another version, with its load and the load's failure handler,
 * as ActionRunner kind 17 launches them. The first commit names them (ActionRunner, and the out-listed
 * app/refresh/ActionHandler and app/ui2/ServicesScreen) but holds none of them: they stand here bare,
 * so that ActionRunner compiles whole. Nothing in the build makes kind 17, and what the load does is in
 * no file.
 */
class BrideLinViewModel : ViewModel()

class BrideLinCoroutine(val viewModel: BrideLinViewModel, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

class BrideLinErrorHandler(val viewModel: BrideLinViewModel, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(error: Any?, continuation: Any?): Any? = Unit
}
