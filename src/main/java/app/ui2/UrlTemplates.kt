/*
 * Fills URL placeholders by literal text replacement and holds three stores that must be assigned
 * before use.
 */
package app.ui2

import app.cache.TertiaryStore
import app.store.PrimaryStore
import app.store.SecondaryStore

object UrlTemplates {
    fun fillDeviceLang(
        s: String,
        deviceLang: String
    ): String {
        return s.replace("{deviceLang}", deviceLang)
    }

    fun fillContactId(
        s: String,
        contactId: String
    ): String {
        return s.replace("{contactId}", contactId)
    }

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var primaryStore: PrimaryStore
    lateinit var secondaryStore: SecondaryStore
    lateinit var tertiaryStore: TertiaryStore
}
