package app.di

import javax.inject.Inject

/**
 * Injected into the card's address flow screen; its callers read no members of it.
 */
class ConfirmationScreenConfigHelperImpl @Inject constructor()
