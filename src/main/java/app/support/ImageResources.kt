package app.support

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui2.loadImageUrl
import au.com.valdevan.common.composable.IconType
import com.bumptech.glide.Glide

object ImageResources {
    /**
     * An image that comes from the network: an illustration is loaded from its URL, an icon by its
     * name (a bundled drawable for "internal" names, else the URL the icon preferences keep).
     */
    @Composable
    fun RemoteIcon(text: String, modifier: Modifier = Modifier, iconType: IconType = IconType.Icon) {
        AndroidView(factory = { ImageView(it) }, modifier = modifier, update = { view ->
            if (iconType == IconType.Illustration && !text.contains("internal")) {
                // A failed start of the load leaves the view empty.
                runCatching { Glide.with(view).load(text).into(view) }
            } else {
                view.loadImageUrl(text)
            }
        })
    }
}
