package app.claims.preview2

/**
 * The error that the preview shows in an alert.
 */
enum class ErrorType {
    IndividualFileSizeExceeded,
    TotalFileSizeExceeded,
    MaxPageCountExceeded,
    DocumentAdditionError,
    PdfUnknown,
    Unknown
}
