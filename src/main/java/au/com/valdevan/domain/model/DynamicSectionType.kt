/*
 * Maps each dynamic section to the string key that identifies it.
 */
package au.com.valdevan.domain.model

enum class DynamicSectionType(
    val type: String,
) {
    RecentClaims("recentClaims"),
    ExtraUsage("myExtrasUsage"),
}
