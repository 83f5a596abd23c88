/*
 * Provider2 wraps a factory function and keeps the first object it returns. Every later get
 * returns that object, whichever graph is passed.
 */
package app.di2

data class Provider2(val create: (component: ComponentGraph) -> Any) {
    /**
     * instance is declared outside the constructor, so the data-class equals and hashCode ignore
     * it. Two Provider2 objects wrapping the same factory compare equal even if only one has built
     * its object.
     */
    var instance: Any? = null

    // Creates the instance on first use and caches it.
    @Synchronized
    fun get(component: ComponentGraph): Any {
        // The lock on this provider means that concurrent first calls run create only once.
        val acquired = instance
        if (acquired == null) {
            val new = create(component)
            instance = new
            return new
        }
        return acquired
    }

    override fun toString(): String = "Provider(create=$create)"
}
