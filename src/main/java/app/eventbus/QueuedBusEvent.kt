/*
 * Holds one event key and its payload while it waits in the queue for a subscriber.
 */
package app.eventbus

data class QueuedBusEvent(val event: ApiRepository, val payload: Any?)
