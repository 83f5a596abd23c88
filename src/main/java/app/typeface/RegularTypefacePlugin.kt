package app.typeface

import android.content.Context
import androidx.annotation.ColorRes
import io.noties.markwon.AbstractMarkwonPlugin

/** The app's Markwon plugin for the body typeface and link colour; its callers only construct it. */
class RegularTypefacePlugin(context: Context, @ColorRes color: Int) : AbstractMarkwonPlugin()
