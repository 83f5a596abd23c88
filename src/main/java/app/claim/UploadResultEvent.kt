package app.claim

import app.ui.BaseState
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The scans' result (Success or Failure) of collectClaimUris reaches onUploadResult on the main thread. */
suspend fun ClaimAttachmentViewModel.emitEvent(result: BaseState) =
    withContext(Dispatchers.Main) { onUploadResult(result) }
