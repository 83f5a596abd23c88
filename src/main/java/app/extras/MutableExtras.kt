/*
 * Writable extras that start with a copy of another Extras' entries and let callers read or store
 * values by typed key.
 */
package app.extras

public class MutableExtras(initialExtras: Extras) : Extras() {
    constructor() : this(CreationExtras.Empty)

    init {
        map.putAll(initialExtras.map)
    }

    public override operator fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
        return map[key] as T?
    }

    public operator fun <T : Any?> set(key: ExtrasKey<T>, value: T?) {
        map[key] = value
    }
}
