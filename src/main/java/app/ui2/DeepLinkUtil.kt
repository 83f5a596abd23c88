package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DeepLinkUtil {
    /** Opens the link in the scope; a failure to open goes to the error handler. */
    fun navigateToDeepLink(scope: CoroutineScope, errorHandler: suspend (Exception) -> Unit, openDeepLink: suspend () -> Unit) {
        scope.launch {
            try {
                openDeepLink()
            } catch (e: Exception) {
                errorHandler(e)
            }
        }
    }
}
