package app.support

/**
 * The state a screen of the PIN set-up shows: each of its kinds implements this.
 */
interface ScreenState
