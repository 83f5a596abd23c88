package app.coverlist

import androidx.lifecycle.ViewModel
import app.config.RetryConfigReader
import app.priterix.PolicyRepository
import app.resource.AndroidResources
import kotlinx.serialization.json.Json

/**
 * The cover list's view model, in the form the DI graph builds it.
 */
class CoverListViewModel(
    val policyRepository: PolicyRepository,
    val json: Json,
    val androidResources: AndroidResources,
    val retryConfigReader: RetryConfigReader,
) : ViewModel()
