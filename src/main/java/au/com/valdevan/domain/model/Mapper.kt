/*
 * Generic two-way conversion; mapFrom returns untyped results, mapTo may yield null.
 */
package au.com.valdevan.domain.model

interface Mapper<T> {
    fun mapFrom(input: T): Any?

    fun mapTo(input: Any): T?
}
