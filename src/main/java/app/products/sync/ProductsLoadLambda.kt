package app.products.sync

import app.common.state.StateUpdate
import app.ui2.launch
import au.com.valdevan.features.products.Mode
import kotlinx.coroutines.joinAll

internal suspend fun ProductsViewModel.productsLoad(isLogin: Boolean) {
    // Only the login path emits state 11 before the jobs start.
    if (isLogin) emit(StateUpdate(11))

    // Capability failures go to handleCapabilityFetchingError, while the user service job swallows
    // its errors.
    val capabilityJob = CURRENT_CORO_JOB.launch(
        onError = this::handleCapabilityFetchingError,
        next = { modeDispatch() },
    )

    val userServiceJob = CURRENT_CORO_JOB.launch(
        onError = {},
        next = { capabilityWait() },
    )

    val jobs = mutableListOf(capabilityJob)
    // both jobs are started, but the user service job is only awaited outside login mode
    if (mode != Mode.Login) {
        jobs.add(userServiceJob)
    }
    jobs.joinAll()
}
