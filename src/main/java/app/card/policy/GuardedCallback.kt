/*
 * Adapts a single (Any?) -> Unit callback to several input types: by kind, the value is cast and
 * either passed on unchanged, reduced to an id, or mapped from a Boolean to a colour resource. For
 * kinds 1, 2 and 4, strings over a length limit are dropped.
 */
package app.card.policy

import app.ui.cards2.RadioButtonItem

// Forwards input to the callback; kind selects how the input is checked or converted first
class GuardedCallback(val kind: Int, val callback: ((Any?) -> Unit)) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> callback((value as RadioButtonItem).id)

            1 -> {
                val text = value as String
                // Longer input is dropped without any callback, not truncated; e.g. "12345" is
                // ignored.
                if (text.length <= 4) {
                    callback(text)
                }
            }

            2 -> {
                val bsb = value as String
                if (bsb.length <= 6) {
                    callback(bsb)
                }
            }

            3 -> callback(value as Boolean)

            4 -> {
                val text = value as String
                if (text.length <= 32) {
                    callback(text)
                }
            }

            // A null value passes the nullable cast but then throws at !!.
            5 -> callback((value as Long?)!!)
            6 -> callback((value as RadioButtonItem).id)
            7 -> callback(value as Boolean)
            8 -> callback(value as String)
            else -> callback(if (value as Boolean) R.color.green else R.color.red)
        }
    }
}
