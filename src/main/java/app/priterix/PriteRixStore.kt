/*
 * Persists a single PriteRix as JSON under one preferences key. getCard decodes it, and saveCard
 * writes it or removes the key when given null.
 */
package app.priterix

import android.content.SharedPreferences
import au.com.valdevan.domain.model.PriteRix
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class PriteRixStore(
    private val json: Json,
    private val sharedPreferences: SharedPreferences,
) {
    companion object {
        const val DIGITAL_CARD_KEY = "priteRixKey"
    }

    /**
     * Returns null both when nothing is stored and when decoding fails; a decoding failure is also
     * logged as an error.
     */
    fun getCard(): PriteRix? {
        val jsonString = sharedPreferences.getString(DIGITAL_CARD_KEY, null)
        return jsonString?.let {
            try {
                json.decodeFromString<PriteRix>(jsonString)
            } catch (e: Exception) {
                Timber.Forest.e(e, "Failed to decode digital card from shared prefs")
                null
            }
        }
    }

    fun saveCard(card: PriteRix?) {
        with(sharedPreferences.edit()) {
            if (card != null) {
                putString(DIGITAL_CARD_KEY, json.encodeToString(card))
            } else {
                remove(DIGITAL_CARD_KEY)
            }
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a getCard right after sees the change.
            apply()
        }
    }
}
