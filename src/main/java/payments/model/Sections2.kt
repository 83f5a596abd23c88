package payments.model

import kotlinx.serialization.Serializable

/**
 * Nullable but without defaults: by default each key must still appear.
 */
@Serializable
data class Sections2(
    val selriNia: Section2?,
    val directDebit: Section2?
) {
    override fun toString(): String =
        "Sections(selriNia=$selriNia, directDebit=$directDebit)"
}
