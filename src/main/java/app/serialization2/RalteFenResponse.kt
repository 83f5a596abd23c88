/*
 * Serializable response wrapper whose nullable data holds insured persons and tax statements; the
 * explicit serial names, not the Kotlin package, set the names used for these types when
 * serialized.
 */
package app.serialization2

import au.com.valdevan.domain.model.AccessiblePerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.raltefen.data.model.RalteFenResponse")
data class RalteFenResponse(
    val data: Data?
) {
    @Serializable
    @SerialName("au.com.valdevan.features.raltefen.data.model.RalteFenResponse.Data")
    data class Data(
        val insuredPersons: List<AccessiblePerson>?,
        val ralteFen: List<TaxStatement>?
    )
}
