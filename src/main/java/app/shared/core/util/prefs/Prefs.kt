package app.shared.core.util.prefs

import android.content.Context
import android.content.SharedPreferences

/** Writes to the app's preferences ("commons", as the DI graph provides them) and applies. */
fun Context.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = getSharedPreferences("commons", Context.MODE_PRIVATE).edit()
    editor.action()
    editor.apply()
}
