/*
 * Routes each event key to at most one subscriber callback. Posts made before that key has a
 * subscriber are queued, and the first subscribe for the key replays them in post order and then
 * drops them from the queue.
 */
package app.eventbus

import java.util.ArrayList
import java.util.LinkedHashMap

object EventBus {
    @JvmField
    val handlers = LinkedHashMap<ApiRepository, CallbackLambda>()

    @JvmField
    val pendingEvents = ArrayList<QueuedBusEvent>()

    @JvmStatic
    fun post(event: ApiRepository, obj: Any?) {
        handlers[event]?.deliver(event, obj) ?: pendingEvents.add(QueuedBusEvent(event, obj))
    }

    @JvmStatic
    fun subscribe(event: ApiRepository, subscriber: CallbackLambda) {
        // A key that already has a subscriber keeps it, and this later subscriber is ignored.
        if (handlers.containsKey(event)) {
            return
        }
        handlers[event] = subscriber

        pendingEvents.forEach { queuedEvent ->
            if (queuedEvent.event == event) {
                post(queuedEvent.event, queuedEvent.payload)
            }
        }

        pendingEvents.removeAll { it.event == event }
    }
}
