/*
 * Identifies a resource id within a theme; equality and hashing use both values.
 */
package app.resources2

import android.content.res.Resources

data class ThemeKey(val theme: Resources.Theme, val id: Int) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
