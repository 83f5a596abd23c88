/*
 * Turns a list of scanned images plus customer and policy numbers into a serializable claim body.
 * newInstance builds three lists from the same images, and each keeps the input order: one
 * metadata entry per image, one file path per image, and the distinct category codes.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.features.claims.models.ImageScan
import kotlinx.serialization.Serializable

@Serializable
data class ClaimBodyData(
    val claimCategories: List<String>,
    val customerNumber: String,
    val documentMeta: List<DocumentMeta>,
    val documents: List<String>,
    val isCompensation: Boolean,
    val policyNumber: String
) {
    companion object {
        fun newInstance(
            images: ArrayList<ImageScan>,
            isCompensation: Boolean,
            customerNumber: String,
            policyNumber: String
        ): ClaimBodyData {
            val documents = ArrayList<String>()
            val claimCategories = ArrayList<String>()
            // Entries line up by index with documents, since both use originalFile.path().
            // textDetected is always false here.
            val documentMeta = images.map { image ->
                DocumentMeta(
                    categoryName = image.category.name.orEmpty(),
                    categoryCode = image.category.code.orEmpty(),
                    documentName = image.originalFile.path(),
                    textDetected = false
                )
            }

            images.forEach { image ->
                documents.add(image.originalFile.path())
            }

            // Each category code is listed once, in the order first seen
            images.forEach { image ->
                if (claimCategories.none { it == image.category.code.orEmpty() })
                    // A null code is stored as an empty string, so codes A, null, A, B give [A,
                    // "", B].
                    claimCategories.add(image.category.code.orEmpty())
            }

            // An empty image list gives three empty lists.
            return ClaimBodyData(
                claimCategories = claimCategories,
                customerNumber = customerNumber,
                documentMeta = documentMeta,
                documents = documents,
                isCompensation = isCompensation,
                policyNumber = policyNumber
            )
        }
    }
}
