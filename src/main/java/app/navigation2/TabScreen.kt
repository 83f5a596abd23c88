package app.navigation2

/**
 * Marks a fragment that stands as one of the main screen's tabs.
 */
interface TabScreen
