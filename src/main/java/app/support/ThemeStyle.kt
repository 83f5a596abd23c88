package app.support

/**
 * Base of the styles that an activity names for its screen transitions.
 */
abstract class ThemeStyle
