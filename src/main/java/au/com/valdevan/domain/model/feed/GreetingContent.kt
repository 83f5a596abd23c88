/*
 * Carries an optional name and greeting text together with a loading flag.
 */
package au.com.valdevan.domain.model.feed

data class GreetingContent(
    val name: String?,
    val greetingMessage: String?,
    val isLoading: Boolean
)
