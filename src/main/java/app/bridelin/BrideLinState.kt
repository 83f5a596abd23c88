/*
 * A single immutable snapshot that the screen renders: loading, error and ready flags, and
 * optional data.
 */
package app.bridelin

data class BrideLinState(
    val isLoading: Boolean,
    val showError: Boolean,
    val isReady: Boolean,
    val data: Data?,
)
