package app.api

import android.content.SharedPreferences
import app.cache.ContentCache
import app.remote.content.ContentApi
import app.repository.UserRepository

/**
 * Page content fetched through ContentApi for the language the application component hands it.
 */
class ContentRepository(
    val contentApi: ContentApi,
    val contentCache: ContentCache,
    val userRepository: UserRepository,
    val preferences: SharedPreferences,
    val language: String
)
