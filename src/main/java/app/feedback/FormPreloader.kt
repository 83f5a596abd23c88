/*
 * Reads the forms stored locally in the file holder's repository and maps them with FormIdsMapper
 * through mapFlow. It collects the mapped flow with a collector built from the recorder.
 */
package app.feedback

import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import form.FormFileHolder
import kotlinx.coroutines.CoroutineScope
import preload.FormIdsMapper
import utils.mapFlow

internal class FormPreloader(
    private val internal: UsabillaInternal,
    private val recorder: UbTelemetryRecorder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val formFileHolder = internal.r.a(UsabillaInternal.v[14]) as FormFileHolder
        mapFlow(formFileHolder.repository.local.forms, FormIdsMapper)
            .collect(Ie.o_2(11, recorder))
    }
}
