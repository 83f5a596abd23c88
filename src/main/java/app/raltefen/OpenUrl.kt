package app.raltefen

import app.ui2.QueryOptionsFactory

/**
 * Event for opening the given URL.
 */
internal data class OpenUrl(val url: String) : QueryOptionsFactory()
