package app.claim

/**
 * Claim event: the checklist must be opened before the claim goes on.
 */
object ForceOpenChecklist
