package Rd

/** Whether a type is marked nullable or not-null. */
enum class NullabilityQualifier {
    NULLABLE,
    NOT_NULL
}
