/*
 * Holds a deserialized response: a nullable data block with nullable lists of persons and tax
 * statements.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RalteFenResponse(val data: Data?) {

    @Serializable
    data class Data(val insuredPersons: List<AccessiblePerson>?, val ralteFen: List<TaxStatement>?)
}
