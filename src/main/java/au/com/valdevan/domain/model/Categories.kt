/*
 * Serializable wrapper holding a nullable category list inside a nested data object.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Categories(
    val data: Data
) {
    @Serializable
    data class Data(
        val categories: List<Category>?
    )
}
