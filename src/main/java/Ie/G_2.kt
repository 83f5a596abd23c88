/*
 * Runs as a suspend step that takes a collector and an incoming value and sends one result to that
 * collector. The integer b, fixed at construction, picks the work to do: a plain function gives 0,
 * and a form holder with an id gives 3. The (o, i) constructor takes the code directly. f holds
 * the main payload, and e is filled only for the form branch.
 */
package Ie

import app.sensor.SensorRotationCollector
import app.campaign2.CampaignRepository
import app.feedback.UsabillaLogger
import app.feedback.LambdaRunnable
import app.priterix.StepRunner
import app.support.DatabaseFlowUtils
import app.forms.FormHolder

class G_2 private constructor(
    @JvmField val b: Int,
    @JvmField val f: Any?,
    @JvmField val e: Any?
) : suspend (j_2<Any?>, Any?) -> Unit {

    constructor(o: Any?, i: Int) : this(i, o, null)

    constructor(function: suspend (Any?) -> Any?) : this(0, function, null)

    constructor(holder: FormHolder, formId: String) : this(3, formId, holder)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: j_2<Any?>, value: Any?) {
        when (b) {
            0 -> {
                val fn = f as suspend (Any?) -> Any?
                collector.a(fn(value))
            }
            1 -> {
                val target = f as SensorRotationCollector
                val array = value as Array<Any?>
                val rotated = target.collect(array[0], array[1])
                collector.a(rotated)
            }
            // An error value is logged, and the stored campaigns are read and emitted in place of
            // the failed result.
            2 -> {
                val error = value as Throwable
                UsabillaLogger.logger.logError("Get campaigns failed. " + error.localizedMessage)
                val campaigns = (f as CampaignRepository).campaignDao.getAll()
                collector.a(q(campaigns))
            }
            else -> {
                // Any code other than 0, 1 or 2 lands here: a database flow for the form id is
                // built, wrapped in a StepRunner, passed through q, and emitted.
                val holder = (e as FormHolder).databaseHolder
                val formId = f as String
                val query = LambdaRunnable(holder, 13, formId)
                val source = DatabaseFlowUtils.createFlow(holder.database, query)
                val runner = StepRunner(source, 1)
                val result = q(runner)
                collector.a(result)
            }
        }
    }
}
