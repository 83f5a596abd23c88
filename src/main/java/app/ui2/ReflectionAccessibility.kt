/*
 * Decides whether the JVM members behind a callable descriptor are accessible, branching on the
 * descriptor's concrete kind. Each branch looks up fields and methods with fieldOf and methodOf
 * and returns false at the first member found to be inaccessible. A lookup that yields null is
 * skipped rather than failing. Descriptors of no listed kind throw UnsupportedOperationException.
 */
package app.ui2

import callableimpl.asCallableImpl
import callables.CallableDescriptor
import callables.CallableMember
import callables.ConstructorCallable
import callables.FunctionCallable
import callables.PropertyCallable
import callables.PropertySetterCallable
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor

const val NONE = 0

/**
 * Whether every JVM member behind this callable is accessible. A member that cannot be
 * resolved does not make the callable inaccessible.
 */
val CallableDescriptor.isCallableAccessible: Boolean
    get() {
        // Branches are tried top to bottom, so a descriptor matching several kinds is handled only
        // by the first one it matches.
        when (this) {
            is PropertySetterCallable -> {
                // A null lookup makes the comparison null == false, which is false, so a missing
                // field lets the check continue.
                if (fieldOf(this)?.isAccessible == false) {
                    return false
                }
                if (methodOf(getter)?.isAccessible == false) {
                    return false
                }
                // The setter branch repeats the property checks and adds the setter method.
                if (methodOf(setter)?.isAccessible == false) {
                    return false
                }
            }
            is PropertyCallable -> {
                if (fieldOf(this)?.isAccessible == false) {
                    return false
                }
                if (methodOf(getter)?.isAccessible == false) {
                    return false
                }
            }
            is FunctionCallable -> {
                // Functions and constructors check the field of their property first, then their
                // own method.
                if (fieldOf(property)?.isAccessible == false) {
                    return false
                }
                if (methodOf(this as CallableMember)?.isAccessible == false) {
                    return false
                }
            }
            is ConstructorCallable -> {
                if (fieldOf(property)?.isAccessible == false) {
                    return false
                }
                if (methodOf(this as CallableMember)?.isAccessible == false) {
                    return false
                }
            }
            is CallableMember -> {
                if (methodOf(this)?.isAccessible == false) {
                    return false
                }
                val defaultMember = asCallableImpl(this)?.defaultInvoker?.member
                // The default invoker's member counts as any AccessibleObject, unlike the regular
                // invoker's member below.
                if ((defaultMember as? AccessibleObject)?.isAccessible == false) {
                    return false
                }
                // Only a constructor behind the regular invoker is checked here.
                val member = asCallableImpl(this)?.invoker?.member
                if ((member as? Constructor<*>)?.isAccessible == false) {
                    return false
                }
            }
            else -> throw UnsupportedOperationException("Unknown callable: ${this} (${this::class.java})")
        }
        // Reached when no check returned false, including when every lookup returned null.
        return true
    }
