/*
 * Renders identifiers and dotted paths as source text, backquoting names that are keywords or not
 * plain identifiers. It also folds a pair of lower and upper rendered type strings into one
 * string.
 */
package app.adapter.text

import names.Identifier
import renderer.ReservedWords

internal object RenderUtils {
    fun escapeIdentifier(component: Identifier): String {
        val text = component.asString()
        // Example: "my-name" contains '-', so it becomes `my-name`. Empty text is backquoted too.
        val needsEscaping = text in ReservedWords.KEYWORDS || text.isEmpty() || !Character.isJavaIdentifierStart(text.codePointAt(0)) || text.any { !Character.isLetterOrDigit(it) && it != '_' }
        return if (needsEscaping) "`$text`" else component.asString()
    }

    fun renderPath(pathSegments: List<Identifier>): String {
        return buildString {
            pathSegments.forEach { segment ->
                if (isNotEmpty()) append(".")
                append(escapeIdentifier(segment))
            }
        }
    }

    fun renderFlexibleType(lowerRendered: String, lowerPrefix: String, upperRendered: String, upperPrefix: String, foldedPrefix: String): String? {
        if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) return null
        val lowerContent = lowerRendered.substring(lowerPrefix.length)
        val upperContent = upperRendered.substring(upperPrefix.length)
        val simpleType = "$foldedPrefix$lowerContent"
        return when {
            lowerContent == upperContent -> simpleType
            // Example: contents "Int" and "Int?" are a nullable variant, giving foldedPrefix
            // followed by "Int!". Contents that differ in other ways give null.
            isNullableVariant(lowerContent, upperContent) -> "$simpleType!"
            else -> null
        }
    }

    fun isNullableVariant(lower: String, upper: String): Boolean =
        lower == upper.replace("?", "") || (upper.endsWith("?") && lower + "?" == upper) || "($lower)?" == upper
}
