package app.repository

/**
 * The signed-in session that the application component provides.
 */
class SessionRepository
