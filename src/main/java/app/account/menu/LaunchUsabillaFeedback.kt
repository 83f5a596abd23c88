/*
 * A FeedbackLaunch carrying the Usabilla form id.
 */
package app.account.menu

data class LaunchUsabillaFeedback(
    val feedbackFormId: String,
) : FeedbackLaunch
