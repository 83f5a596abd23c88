package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The drawable of id, as this context's theme resolves it. */
fun Context.createDrawable(id: Int): Drawable = AppCompatResources.getDrawable(this, id)!!
