package app.errors

/**
 * Thrown for a value that no branch of a when handles.
 */
class WhenBranchException(message: String) : IllegalStateException(message)
