/*
 * Builds a flow over the session store's repository queries, wraps it and passes it through
 * EventFlowTransform. It takes one value from the result and turns that millisecond time into
 * elapsed seconds.
 */
package app.campaign

import Ie.q
import Ie.x_2
import app.flow.WrappedFlow
import app.support.createDatabaseFlow
import kotlinx.coroutines.CoroutineScope
import sdk.campaign.db.EventFlowTransform
import sdk.campaign.db.EventQueryMapper

/**
 * Returns the number of seconds elapsed since the timestamp read from the event database.
 */
class SessionDurationCoroutine(
    val store: SessionEventStore
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        val dao = store.defaultEventDao
        val source = createDatabaseFlow(dao.queries, EventQueryMapper.INSTANCE)
        val flow = x_2(WrappedFlow(source, 3), EventFlowTransform(3, null, 1))
        val timestamp = (flow.q() as Number).toLong()
        // Integer division truncates: a stored 1_000 and a current time of 10_500 give 9_500 ms,
        // which yields 9. A stored time later than now gives a negative count.
        return (System.currentTimeMillis() - timestamp) / 1000
    }
}
