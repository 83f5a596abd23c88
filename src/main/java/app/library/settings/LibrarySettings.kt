/*
 * Holds the library's mutable configuration, such as dispatcher switches, batching, battery and
 * Wi‑Fi limits, and logging, with a default for every field, for example a refresh interval of
 * 900.
 */
package app.library.settings

import com.tealium.core.LogLevel
import app.library.settings.a_2

internal data class LibrarySettings(
    var collectDispatcherEnabled: Boolean = true,
    var tagManagementDispatcherEnabled: Boolean = true,
    var batching: a_2 = a_2(),
    var batterySaver: Boolean = false,
    var wifiOnly: Boolean = false,
    var refreshInterval: Int = 900,
    var disableLibrary: Boolean = false,
    var logLevel: LogLevel = LogLevel.PROD,
    var etag: String? = null,
)
