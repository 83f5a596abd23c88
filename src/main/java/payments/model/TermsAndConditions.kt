/*
 * Holds a terms title, a checkbox label and a list of ActionV2 actions. The decoding constructor,
 * which takes seen first, rejects input that did not set all three low bits.
 */
package payments.model

import au.com.valdevan.domain.model.ActionV2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TermsAndConditionsSerializer::class)
data class TermsAndConditions(
    val title: String,
    val checkboxLabel: String,
    val actions: List<ActionV2>
) {
    // Decoding constructor: fails unless every required field was read
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        title: String,
        checkboxLabel: String,
        actions: List<ActionV2>
    ) : this(title, checkboxLabel, actions) {
        // For example, seen = 3 leaves bit 2 clear, so this throws.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, TermsAndConditionsSerializer.descriptor)
        }
    }
}
