package Rd

/** Whether a type is marked nullable or not-null. */
enum class g_2 {
    NULLABLE,
    NOT_NULL
}
