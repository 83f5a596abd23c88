package ld

/**
 * Stands for kotlin.jvm.internal.FunctionReferenceImpl, whose raw Function type Kotlin subclasses
 * with a Unit result can't extend: the app's function references pass their arguments in this
 * order and read the bound receiver as b.
 */
open class o_2(
    @JvmField val arity: Int,
    @JvmField val flags: Int,
    @JvmField val owner: Class<*>,
    @JvmField val b: Any?,
    @JvmField val name: String,
    @JvmField val signature: String,
) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, flags, owner, null, name, signature)
}
