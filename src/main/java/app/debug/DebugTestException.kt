package app.debug

/** Thrown and caught by the debug menu to test error reporting. */
class DebugTestException(message: String) : Exception(message)
