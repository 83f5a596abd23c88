package app.repository

/**
 * The signed-in user that the application component provides.
 */
class UserRepository
