package au.com.valdevan.features.mycover.studentextension

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadPolicyDatesLambda(val viewModel: ExtendCoverViewModel) : suspend (CoroutineScope) -> Unit {
    /** As the start-up builds it for CoroutineLauncher.launchCatching (the continuation is not used). */
    constructor(viewModel: ExtendCoverViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke(): Unit = with(viewModel) {
        // A missing policy or end date throws here, so the extension dates are never set.
        val userPolicy = myCoverRepository.getPolicy2(false) ?: throw IllegalArgumentException("Required value was null.")
        setExtensionDates(userPolicy.startDate, userPolicy.policyValidUntilDate ?: throw IllegalArgumentException("Required value was null."))
    }
}
