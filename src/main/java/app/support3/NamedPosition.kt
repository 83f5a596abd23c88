package app.support3

import app.ui.DocumentTooLargeError

/**
 * description may be null; name and position are always required.
 */
class NamedPosition(val name: String, val description: String?, val position: DocumentTooLargeError)
