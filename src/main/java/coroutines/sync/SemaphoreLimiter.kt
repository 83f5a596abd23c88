package coroutines.sync

import image.request.RequestOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SemaphoreLimiter(
    val source: ConnectionSource,
    val scope: RequestOptions,
    val semaphore: Semaphore,
    val options: LambdaFactory
) {
    // Runs the blocking work under a permit so that only a limited number run in parallel.
    suspend fun withPermit(): ContactParcel =
        semaphore.withPermit {
            // Cancelling the coroutine interrupts the blocking decode, and withPermit releases the
            // permit even when decoding throws.
            runInterruptible { ContactParcel.decode(this) }
        }
}
