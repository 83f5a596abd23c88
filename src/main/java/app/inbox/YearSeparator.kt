/*
 * Row that marks the start of one year's messages.
 */
package app.inbox

data class YearSeparator(
    val year: String
) : InboxFilter()
