package Ie

/**
 * Receives the values of a flow, one call a value.
 */
interface j_2<in T> {
    suspend fun a(value: T)
}
