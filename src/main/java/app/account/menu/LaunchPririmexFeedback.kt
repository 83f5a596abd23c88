package app.account.menu

/**
 * A feedback launch that carries a Pririmex intercept id.
 */
data class LaunchPririmexFeedback(
    val feedbackInterceptId: String,
) : FeedbackLaunch
