package types.nullability

import Rd.g_2

/**
 * Equality and hashing include both fields, so the same qualifier with a different
 * isForWarningOnly is a distinct value.
 */
data class NullabilityQualifierWithMigrationStatus(val qualifier: g_2, val isForWarningOnly: Boolean)
