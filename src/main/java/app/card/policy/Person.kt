/*
 * One listed person; ListStateReducer selects the first one's contactId.
 */
package app.card.policy

data class Person(val contactId: String, val name: String, val role: String)
