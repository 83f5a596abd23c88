package pool

/**
 * An object pool whose pop, push and release are locked.
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    @JvmField
    val lock = Object()

    override fun pop(): Any? = synchronized(lock) {
        super.pop()
    }

    override fun push(instance: Any) = synchronized(lock) {
        super.push(instance)
    }

    /**
     * The lock spans the duplicate scan and the store so they cannot interleave.
     */
    override fun release(instance: Any): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
