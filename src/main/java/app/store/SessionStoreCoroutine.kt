package app.store

import app.session.SessionStore
import app.settings.Settings
import app.token.SessionToken

/**
 * Suspending task that hands [idToken] to the settings held by [store].
 */
class SessionStoreCoroutine(
    val store: SessionStore,
    val idToken: SessionToken
) : suspend () -> Unit {

    /**
     * Casts store.settings to Settings; any other settings type throws ClassCastException here.
     */
    override suspend fun invoke() {
        (store.settings as Settings).flush(idToken)
    }
}
