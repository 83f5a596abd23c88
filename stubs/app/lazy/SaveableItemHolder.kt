package app.lazy

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Hand-on for Compose foundation's internal LazySaveableStateHolder (a shrunk name): the saveable
 * registry a lazy layout gives its items, built on the public SaveableStateRegistry.
 */
class SaveableItemHolder(parent: SaveableStateRegistry?, restored: Map<String, List<Any?>>?) :
    SaveableStateRegistry by SaveableStateRegistry(restored, { parent?.canBeSaved(it) ?: true }) {
    fun saveAll(): Map<String, List<Any?>> = performSave()
}
