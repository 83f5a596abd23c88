/*
 * Every field is nullable, so callers must handle a missing id, layout or layoutType.
 */
package au.com.valdevan.domain.model

data class OnboardingItem(
    val id: String?,
    val layout: Layout?,
    val layoutType: String?
)
