/*
 * Event carrying the saved contact data after a successful update.
 */
package app.editmember

import au.com.valdevan.domain.model.UserContactData

data class SuccessfullyUpdated(val data: UserContactData) : EditMemberEvent
