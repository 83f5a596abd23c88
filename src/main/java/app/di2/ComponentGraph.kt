/*
 * ComponentGraph resolves objects by class through a chain of graphs. Each graph merges its
 * modules' providers into one map, and a lookup asks the parent first before using the local map.
 * The Provider2 that is found receives the graph that asked, so the dependencies of a
 * first-created object resolve from that graph.
 */
package app.di2

import java.util.HashMap

class ComponentGraph(
    modules: List<ReadOnlyProviderMap>,
    val parent: ComponentGraph?
) {

    val definitions: HashMap<Class<*>, Provider2> = HashMap<Class<*>, Provider2>()

    /**
     * Modules are merged in list order, so when two modules define the same class, putAll keeps
     * the later module's provider.
     */
    init {
        modules.forEach {
            definitions.putAll(it)
        }
    }


    /**
     * Returns null when no graph in the chain defines clazz; getOrThrow throws in the same case.
     */
    fun get(clazz: Class<*> ): Any? =
        findDefinition(clazz)?.get(this)

    // The parent graph's definition wins over a local one.
    fun findDefinition(clazz: Class<*>): Provider2? {
        val fromParent = parent?.findDefinition(clazz)
        if (fromParent !== null) {
            return fromParent
        }
        return definitions[clazz]
    }

    companion object {
        fun getOrThrow(graph: ComponentGraph, clazz: Class<*>): Any {
            val definition = graph.findDefinition(clazz) ?: throw IllegalStateException("No definition found for ${clazz.simpleName}")
            return definition.get(graph)
        }
    }
}
