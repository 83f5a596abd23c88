package app.card.policy

/** The claim checklist came back empty: the policy list shows a dialog. */
object ChecklistEmptyState : PolicyListEvent
