package app.claim

import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import app.benefits.header.LoadState
import timber.log.Timber

suspend fun ClaimAttachmentViewModel.loadChecklist() {
    try {
        val value = LoadState.LOADING
        checklistData.setValue(value)
        val result = repository.fetchChecklist()
        scanProgress.setValue(result)
        resolveChecklistEvent(
            documentResult = result,
        )
        checklistData.setValue(LoadState.READY)
    } catch (throwable: Exception) {
        Timber.e(throwable)
        val value = LoadState.ERROR
        checklistData.setValue(value)
    }
}
