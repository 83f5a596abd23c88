package task

// A task that the campaign store's emitters run when asked to (EmitterContinuation's last kind).
interface SuspendTask {
    suspend fun execute(): Any?
}
