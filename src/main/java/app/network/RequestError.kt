package app.network

import com.android.volley.VolleyError

/**
 * A failed request's error, as the error listener hands it on.
 */
class RequestError(val error: VolleyError)
