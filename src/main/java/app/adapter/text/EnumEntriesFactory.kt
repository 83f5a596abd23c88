package app.adapter.text

/**
 * Enum entries helper.
 */
object EnumEntriesFactory {
    /** Create an enum entries list from an array of constants */
    @JvmStatic
    fun `enumEntries`(entries: Array<Enum<*>>): dd.b_2 {
        // Wraps the given constants as they are, with no filtering or sorting.
        return dd.b_2(entries)
    }

    /** The same entries list, under the name some of the enums call. */
    @JvmStatic
    fun create(entries: Array<Enum<*>>): dd.b_2 = enumEntries(entries)
}
