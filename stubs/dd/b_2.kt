// Hand-on for Kotlin's EnumEntriesList (internal) under its shrunk name: the entries list that
// Kotlin's own enumEntries builds over an enum's values() (Kotlin code can't name the class).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package dd

typealias b_2 = kotlin.enums.EnumEntries<*>

fun b_2(entries: Array<Enum<*>>): b_2 = entriesOf<Nothing>(entries)

private fun <E : Enum<E>> entriesOf(entries: Array<*>): kotlin.enums.EnumEntries<E> =
    kotlin.enums.enumEntries(entries as Array<E>)
