package app.navigation

import app.navigation4.DeepLinkRouter

/** A screen host (activity) whose router opens the actions of the cards and tiles it shows. */
interface ActionHost {
    val deepLinkRouter: DeepLinkRouter
}
