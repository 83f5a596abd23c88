/*
 * Loads one form by id. It builds an optional internal theme, sends a GET for the form through the
 * repository's remote client, parses the response and chains save and error-handling stages onto
 * the result. The themed flow goes to FormResultCollector. Any error reaching the last catch is
 * recorded by ErrorRecorder, which also notifies the callback.
 */
package app.feedback

import android.graphics.Bitmap
import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.sdk.form.model.UbFonts
import com.usabilla.sdk.ixrarex.sdk.form.model.UbImages
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme
import com.usabilla.sdk.ixrarex.sdk.form.model.UsabillaTheme
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import core.FormFlowErrorHandler
import core.RequestErrorMapper
import form.FormFileHolder
import form.FormMappers
import form.SaveFormAction
import form.ThemedFormFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import results.FormResultCollector
import utils.executeRequest
import utils.mapResponse

internal class FormLoader(
    private val uiTheme: UsabillaTheme?,
    private val internal: UsabillaInternal,
    private val formId: String,
    private val screenshot: Bitmap?,
    private val recorder: UbTelemetryRecorder,
    private val callback: FormLoadCallback?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // theme stays null when uiTheme is null; a theme missing fonts or images gets a default
        // UbFonts or UbImages.
        val theme = uiTheme?.let {
            UbInternalTheme(
                fonts = it.fonts ?: UbFonts(),
                images = it.images ?: UbImages()
            )
        }
        // The cast throws if the lookup returns null or an object of another type.
        val formFileHolder = internal.r.a(UsabillaInternal.v[14]) as FormFileHolder
        val repository = formFileHolder.repository
        val remote = repository.remote
        val request = remote.requests.builder.get("https://sdk.out.usbla.net/app/forms/$formId")
        val response = mapResponse(
            executeRequest(remote.client, request),
            FormMappers.parseForm,
            RequestErrorMapper(request)
        )
        val savedForm = Ie.l(2, Ie.x_2(response, SaveFormAction(repository, formId), 1))
            .catch(Ie.G_2(repository, formId, null))
            .catch(FormFlowErrorHandler())
        // ErrorRecorder only sees errors raised by ThemedFormFlow, or by earlier stages that
        // neither catch above handled.
        ThemedFormFlow(savedForm, theme, formId, screenshot, formFileHolder)
            .catch(ErrorRecorder(recorder, internal, callback))
            .collect(FormResultCollector(internal, formId, recorder, callback))
    }
}
