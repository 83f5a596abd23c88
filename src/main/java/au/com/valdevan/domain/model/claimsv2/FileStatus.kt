/*
 * Four file processing states, each paired with a capitalised, space-separated label string.
 */
package au.com.valdevan.domain.model.claimsv2

enum class FileStatus(val status: String) {
    PROCESSING_COMPLETE("Processing Complete"),
    PROCESSING_FAILED("Processing Failed"),
    PENDING("Pending"),
    PROCESSING("Processing")
}
