/*
 * Turns picked URIs into attachment items and reports the outcome in one event. Each image URI
 * adds one processed scan and any other URI adds its rendered pages, and all the items go out
 * together as Success. Any Exception, including a null selectedCategory, emits a single Failure
 * and drops the items built so far.
 */
package app.claim

import android.net.Uri
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import app.ui.Failure
import app.ui.Success
import app.ui2.isImageUri

suspend fun ClaimAttachmentViewModel.collectClaimUris(claims: List<Uri>, type: Int) {
    try {
        val items = mutableListOf<Any>()
        for (imageUri in claims) {
            // Images give one item, other documents give one item per page.
            if (isImageUri(application, imageUri)) {
                items.add(processImageScan(imageUri, type, selectedCategory!!))
            } else {
                items.addAll(renderPdfPages(imageUri, type, selectedCategory!!))
            }
        }
        emitEvent(Success(items))
    } catch (e: Exception) {
        emitEvent(Failure(e))
    }
}
