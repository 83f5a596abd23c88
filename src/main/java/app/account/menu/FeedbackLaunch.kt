package app.account.menu

/** A feedback survey to launch from the account menu: a Pririmex intercept or a Usabilla form. */
sealed interface FeedbackLaunch
