package app.ui2

/**
 * Gets the value of a singular extension field, or null if it is not set.
 */
fun ae.m_2.getExtensionOrNull(extension: ae.o_2): Any? {
    return if (this.l(extension)) {
        this.k(extension)
    } else null
}

/**
 * Gets the value of a repeated extension field by index, returning null if the index is not below the
 * field's size.
 */
fun ae.m_2.getRepeatedExtensionOrNull(extension: ae.o_2, index: Int): Any? {
    this.o(extension)
    val fieldSet = this.a
    val descriptor = extension.d
    // A non-repeated extension throws IllegalArgumentException before the index is checked.
    if (!descriptor.c) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val fields = fieldSet.a
    val value = fields.get(descriptor)
    // An unset field counts as size 0, so any index then returns null.
    return if (index < (if (value == null) 0 else (value as List<*>).size)) {
        this.o(extension)
        if (!descriptor.c) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val current = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
        // The stored element passes through extension.a before it is returned.
        extension.a((current as List<*>).get(index))
    } else null
}
