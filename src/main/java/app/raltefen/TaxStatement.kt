package app.raltefen

/**
 * Internal data class representing a tax statement for the UI layer.
 */
data class TaxStatement(
    val id: String,
    val name: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val documentUrl: String,
    val accountId: String,
)
