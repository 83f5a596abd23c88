package app.claim

/**
 * Claim event: the checklist has been seen.
 */
object ChecklistSeen
