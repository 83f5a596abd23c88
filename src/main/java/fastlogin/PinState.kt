package fastlogin

/**
 * Look of a full PIN in the fast login PinView.
 */
enum class PinState { ERROR, INCOMPLETE, FULL_INACTIVE }
