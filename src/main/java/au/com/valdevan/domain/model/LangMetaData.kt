/*
 * Every field is nullable and has a default, so an instance can be built with no arguments;
 * version then defaults to 1.
 */
package au.com.valdevan.domain.model

data class LangMetaData(
    val version: Int? = 1,
    val schemaReference: String? = "",
    val type: String? = "",
)
