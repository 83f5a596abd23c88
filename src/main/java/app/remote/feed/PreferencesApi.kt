/*
 * Retrofit API that reads all preferences from a path relative to the base URL. It saves them back
 * with a PATCH to a full URL, sending the whole AllPreferences object as the body.
 */
package app.remote.feed

import app.network3.RequestMetadata
import app.preference.UpdatePreferencesResult
import au.com.valdevan.core.data.model.preference.AllPreferences
import au.com.valdevan.domain.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Url

interface PreferencesApi {

    @RequestMetadata
    @GET("{path}")
    suspend fun getPreferences(@Path("path", encoded = true) path: String, @Header("Cache-Control") cacheControl: String): BaseResponse<AllPreferences>

    @PATCH
    suspend fun savePreferences(@Url url: String, @Body request: AllPreferences): BaseResponse<UpdatePreferencesResult>
}
