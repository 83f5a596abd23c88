package pool

/**
 * Contains a pool of objects to be reused.
 *
 * The underlying array has a fixed size; objects pushed or released into a full pool are dropped.
 */
open class ObjectPool {
    @JvmField
    val items: Array<Any?>

    @JvmField
    var size: Int = 0

    constructor(maxSize: Int) {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls<Any>(maxSize)
    }

    constructor() {
        items = arrayOfNulls<Any>(256)
    }

    /**
     * Pop an object off the pool
     */
    open fun pop(): Any? = if (size > 0) {
        // Takes the top slot, so pop is last-in-first-out: after pushing A then B, pop returns B.
        val lastIndex = size - 1
        val lastItem = items[lastIndex]
        // The slot is cleared because release scans the whole array; a stale reference would make
        // releasing the popped object throw.
        items[lastIndex] = null
        size--
        lastItem
    } else {
        null
    }

    /**
     * Push an object to the pool
     */
    open fun push(instance: Any) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Put an object back into the pool; throws if it is already pooled and returns false when the pool is full
     */
    open fun release(instance: Any): Boolean {
        // Identity comparison over every slot, so each release costs up to maxSize checks.
        val alreadyInPool = items.any { it === instance }
        if (alreadyInPool) {
            throw IllegalStateException("Already in the pool!")
        }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
