/*
 * Serializable language lookup; get yields null if data or language is absent.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LanguageDictionary(
    val data: LangDataContainer? = null
) {
    fun get(key: String): String? {
        return data?.language?.get(key)
    }
}
