/*
 * Copies one field of incoming LibrarySettings onto a target, chosen by the type code.
 */
package app.library.settings

import Xa.o_2
import cb.g_2
import gb.c_2

internal class SettingsConsumer(
    private val type: Int,
    private val target: Any?
) : g_2 {
    override fun l(settings: LibrarySettings) {

        // Type 0 writes logLevel to o_2.b only when target is null; any other type casts target to
        // c_2.
        when (type) {
            // logLevel
            0 ->
                if (target == null)
                    o_2.b = settings.logLevel

            // battery saver
            else -> (target as c_2).a = settings.batterySaver
        }
    }
}
