package feedback

import android.content.Context
import app.config.AccountIdResolver
import app.feedback.CompletionListener
import com.usabilla.sdk.ixrarex.Usabilla
import java.util.LinkedList

/**
 * Holds Usabilla events and sends them once Usabilla has finished initialising.
 *
 * @param context Contains the context in which we should run the usabilla SDK in.
 * @param userDataProvider Contains the user data class that holds persisted user information.
 */
class UsabillaEventQueue(
    @JvmField val context: Context,
    @JvmField val userDataProvider: AccountIdResolver
) : CompletionListener {

    @JvmField
    val pendingEvents = LinkedList<String>()

    /**
     * This turns true once initialisation finishes and is never set back to false.
     */
    @JvmField
    var ready: Boolean = false

    /**
     * Queued events go out in insertion order.
     */
    override fun onFinished() {
        ready = true
        for (event in pendingEvents) {
            Usabilla.sendEvent(
                context,
                event
            )
        }
        // Clearing after the loop, rather than inside it, avoids changing the list while it is
        // iterated.
        pendingEvents.clear()
    }
}
