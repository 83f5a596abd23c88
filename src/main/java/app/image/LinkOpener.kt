/*
 * Function object that opens url in two ways. Kind 0 takes a content type: "application/pdf" goes
 * to openPdf. Any other value is launched through CardModel, after a BaseInsetsActivity transforms
 * the url when the context resolves to one, and openUrl is the fallback if that launch fails. Any
 * other kind expects a DialogInterface and opens url directly.
 */
package app.image

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import app.navigation2.BaseInsetsActivity
import app.util.CardModel
import timber.log.Timber

class LinkOpener(
    private val context: Context,
    private val url: String,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val contentType = p1 as String?
                when {
                    contentType != null && contentType == "application/pdf" -> openPdf(context, url)
                    else -> {
                        val activity = context.getActivity()
                        var uri = url

                        if (activity is BaseInsetsActivity) uri = activity.transformUrl(uri)

                        try {
                            CardModel().build().launch(context, Uri.parse(uri))
                        } catch (e: Exception) {
                            Timber.e(e)
                            // The fallback opens the original url, not the transformed one.
                            openUrl(context, url)
                        }
                    }
                }
            }
            else -> {
                p1 as DialogInterface
                openUrl(context, url)
            }
        }
    }
}
