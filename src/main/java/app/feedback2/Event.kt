/*
 * Wraps an event name in a Serializable value whose equality and hash depend on the name alone.
 */
package app.feedback2

import java.io.Serializable

class Event(val name: String) : Serializable {
    override fun equals(other: Any?): Boolean {
        return if (other is Event) {
            other.name == name
        } else false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "Event(name=$name)"
    }
}
