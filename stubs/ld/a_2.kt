package ld

/**
 * Hands on to kotlin.jvm.internal.AdaptedFunctionReference: the app's adapted references pass
 * their arguments in this order and read the bound receiver as a.
 */
open class a_2(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags) {
    @JvmField val a: Any? = receiver
}
