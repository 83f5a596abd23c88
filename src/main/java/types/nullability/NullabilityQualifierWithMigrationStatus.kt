/*
 * Pairs a NullabilityQualifier with an isForWarningOnly flag; as a data class, equality and
 * hashing use both fields.
 */
package types.nullability

import Rd.NullabilityQualifier

data class NullabilityQualifierWithMigrationStatus(val qualifier: NullabilityQualifier, val isForWarningOnly: Boolean)
