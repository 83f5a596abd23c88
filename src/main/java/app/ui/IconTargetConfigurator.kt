/*
 * Sets the builder's field a to the color that ContextCompat resolves for colorRes in context.
 */
package app.ui

import android.content.Context

class IconTargetConfigurator(
    @JvmField val context: Context?,
    @JvmField val colorRes: Int
) : Ic.a_2() {

    override fun h(builder: Jc.d_2) {
        builder.a = androidx.core.content.ContextCompat.getColor(context, colorRes)
    }
}
