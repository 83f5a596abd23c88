package app.card.policy

/** An event of the policy list screen. */
interface PolicyListEvent
