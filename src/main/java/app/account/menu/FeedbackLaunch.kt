package app.account.menu

/** A feedback survey to launch from the account menu. */
interface FeedbackLaunch
