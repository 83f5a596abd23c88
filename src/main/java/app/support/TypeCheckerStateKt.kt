/*
 * Creates a CheckerState whose first two flags say whether error types and stub types compare
 * equal. Only errorTypesEqual must be given; the context, preparator and refiner default to the
 * Default singletons.
 */
package app.support

import app.typecheck.DefaultTypePreparator
import app.typecheck.DefaultTypeRefiner
import app.typecheck.DefaultTypeSystemContext
import app.typesystem.CheckerState

const val NO_OPTIONS = 0

fun createTypeCheckerState(
    errorTypesEqual: Boolean,
    stubTypesEqual: Boolean = true,
    typeSystemContext: DefaultTypeSystemContext = DefaultTypeSystemContext,
    kotlinTypePreparator: DefaultTypePreparator = DefaultTypePreparator,
    kotlinTypeRefiner: DefaultTypeRefiner = DefaultTypeRefiner,
): CheckerState = CheckerState(
    errorTypesEqual,
    stubTypesEqual,
    typeSystemContext,
    kotlinTypePreparator,
    kotlinTypeRefiner,
)
