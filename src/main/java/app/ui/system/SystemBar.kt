package app.ui.system

/** A bar of the system that a screen draws a scrim behind. */
enum class SystemBar {
    Status
}
