/*
 * Composable lambda body that renders an icon button with a string resource title, a padding
 * modifier and a vector icon built from path commands. The vector is built on the first call and
 * kept in a shared static field, so later recompositions reuse it instead of rebuilding the path.
 * When the composer reports unchanged input and allows skipping, the whole group is skipped.
 */
package claims.selectcategory

import app.ui2.AppIconButton
import app.ui2.StringResourceDelegate

object HospitalIconComposable : kd.l {
    override fun f(o: Any?, o1: Any?, o2: Any?): Any? {
        o as H.c_2
        val composer = o1 as androidx.compose.runtime.Composer
        val changed = (o2 as Number).toInt()
        // This tests Compose's changed bitmask: with changed = 16, 16 and 0x11 gives 16, so the
        // body is skipped if the composer is skipping; with 17 the result is 17 and the button is
        // drawn.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val horizontalPadding = 24f
            val modifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.ui.Modifier.Companion, horizontalPadding, 0.0f, horizontalPadding, 16f, 2
            )
            val title = StringResourceDelegate.resolve(composer, 2132018030)
            var icon = E8.Y_2.a
            // Builds the outlined hospital icon once and caches it for later calls.
            if (icon == null) {
                val builder = C0.e_2("Outlined.LocalHospital", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val solidColor = w0.T_2.box(w0.u_2.b)
                val pathBuilder = C0.g_2(0)
                pathBuilder.h(19.0f, 3.0f)
                pathBuilder.f(5.0f, 3.0f)
                pathBuilder.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                pathBuilder.f(3.0f, 19.0f)
                pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                pathBuilder.e(14.0f)
                pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                pathBuilder.f(21.0f, 5.0f)
                pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                pathBuilder.a()
                pathBuilder.h(19.0f, 19.0f)
                pathBuilder.f(5.0f, 19.0f)
                pathBuilder.f(5.0f, 5.0f)
                pathBuilder.e(14.0f)
                pathBuilder.l(14.0f)
                pathBuilder.a()
                pathBuilder.h(10.5f, 17.0f)
                pathBuilder.e(3.0f)
                pathBuilder.l(-3.5f)
                pathBuilder.f(17.0f, 13.5f)
                pathBuilder.l(-3.0f)
                pathBuilder.e(-3.5f)
                pathBuilder.f(13.5f, 7.0f)
                pathBuilder.e(-3.0f)
                pathBuilder.l(3.5f)
                pathBuilder.f(7.0f, 10.5f)
                pathBuilder.l(3.0f)
                pathBuilder.e(3.5f)
                pathBuilder.a()
                C0.e_2.a(builder, pathBuilder.a, 0, solidColor)
                // The built vector must be written back to E8.Y_2.a right after building,
                // otherwise every call would repeat the whole path construction.
                icon = builder.b()
                E8.Y_2.a = icon
            }
            // The icon is non-null here on both paths, because it was either read from the cache
            // or just built.
            AppIconButton.render(title, modifier, icon, null, null, composer, 48, 24)
        }
        return Unit
    }
}
