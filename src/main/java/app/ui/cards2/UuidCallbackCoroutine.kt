package app.ui.cards2

import java.util.UUID

/**
 * Passes a newly generated random UUID to [callback].
 */
class UuidCallbackCoroutine(
    private val callback: (String) -> Unit
) {
    suspend operator fun invoke() {
        // A new random UUID is made on every call and passed on as a string.
        val uuid = UUID.randomUUID().toString()
        callback(uuid)
    }
}
