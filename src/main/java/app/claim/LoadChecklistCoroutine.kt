/*
 * Fetches the checklist, stores it in checklistData, then passes it to onChecklistLoaded. A failed
 * fetch is only logged and leaves checklistData unchanged.
 */
package app.claim

import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import timber.log.Timber

suspend fun ClaimAttachmentViewModel.loadChecklist() {
    try {
        val result = repo.fetchChecklist()
        checklistData.setValue(result)
        onChecklistLoaded(result)
    } catch (throwable: Exception) {
        Timber.e(throwable)
    }
}
