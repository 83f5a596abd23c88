/*
 * Runs one of seven behaviours chosen by actionId, each casting its five stored arguments, and in
 * most cases the invoke parameter, to the types that case needs, so a mismatched type fails with
 * ClassCastException only when invoke runs. Case 0 pushes an int into a holder's callback and two
 * layered drawables and redraws two image views; case 1 draws a vertical line at the text
 * selection; case 2 copies text and layout values into a state object; case 3 stores a launcher in
 * a holder; cases 4 and 5 record telemetry and start SDK work; case 6 attaches and configures a
 * popup; any other id passes back stack entries on.
 */
package ixrarex.internal

import A3.I_2
import B2.j_2
import C8.E4_2
import C8.x4_2
import D8.Q4_2
import Fe.G_2
import I.z_2
import N.c0_2
import N.s0_2
import O0.J_2
import P.B_2
import P.o_2
import P.v_2
import P0.Y0_2
import P0.n0_2
import X0.L_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.widget.ImageView
import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.sdk.form.model.UsabillaTheme
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import androidx.compose.runtime.MutableState
import d1.m_2
import androidx.compose.ui.text.input.TextFieldValue
import g.i_2
import app.feedback.r_2
import app.feedback.w_2
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import n1.q_2
import w0.p_2
import androidx.navigation.NavBackStackEntry

/**
 * One function object that runs one of several actions, chosen by [actionId].
 */
class FormActionFunction(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val actionId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit for cases 0, 1, 2, 4 and the fallback; cases 3, 5 and 6 return the value of
     * their last call.
     */
    override fun invoke(o: Any?): Any? {
        // Any id other than 0 to 6, including negative ones, reaches the final branch.
        return when (actionId) {
            0 -> {
                // The parameter must be a Number; it is truncated, so 3.9 becomes 3, and that same
                // int goes to the holder's callback and to both drawables.
                val i = (o as Number).toInt()
                ((arg0 as v_2).b as Function1<Any?, Any?>).invoke(Kb.c_2(i))
                // Only layer 0 of each LayerDrawable is passed on; the other layers are not
                // touched here.
                I1.a_2.g(
                    (arg1 as LayerDrawable)
                        .getDrawable(0),
                    i
                )
                // The two invalidate calls come after both drawables are updated, so each image
                // view redraws with its changed layer.
                I1.a_2.g(
                    (arg2 as LayerDrawable)
                        .getDrawable(0),
                    i
                )
                (arg3 as ImageView)
                    .invalidate()
                (arg4 as ImageView)
                    .invalidate()
                Unit
            }

            1 -> {
                val drawScope = o as J_2
                drawScope.b()
                // Alpha is read on every draw; when it is exactly 0.0 the whole step is skipped,
                // including the offset mapping and layout lookup.
                val alpha = (arg0 as o_2)
                    .b
                    .g()
                if (alpha != 0.0f) {
                    // The rectangle is taken at the offset that arg1's n returns for the selection
                    // start, not at the raw selection index.
                    val packed = (arg2 as TextFieldValue).selection
                    L_2.c
                    // Only the selection's start is used.
                    val offset = (arg1 as d1.s_2).n(packed.start)
                    val layoutResult = (arg3 as c0_2).d()
                    // Without a layout result the rectangle is all zeros, so with a drawing area
                    // at least as wide as the line, a zero-length line is drawn at x equal to
                    // halfWidth and y 0.
                    val rect = if (layoutResult != null) {
                        layoutResult.a.c(offset)
                    } else {
                        v0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val width = drawScope.A(s0_2.a)
                    // The line's left edge is placed at rect.a and x is its centre; example: width
                    // 4, area width 100, rect.a 99 gives 101, capped at 98 and floored at 2, so
                    // the line spans 96 to 100. The floor is applied last, so an area narrower
                    // than the line still gives x equal to halfWidth.
                    val halfWidth = width / 2
                    // Keep the line inside the drawing area
                    val x = (rect.a + halfWidth)
                        .coerceAtMost(v0.f_2.d(drawScope.a.a()) - halfWidth)
                        .coerceAtLeast(halfWidth)
                    // Both points share x, so the line runs straight from rect.b to rect.d.
                    val start = Q4_2.d(x, rect.b)
                    val end = Q4_2.d(x, rect.d)
                    // arg4 is passed through even when null, along with the computed width and
                    // alpha.
                    y0.d_2
                        .F(
                            drawScope,
                            arg4 as p_2?,
                            start,
                            end,
                            width,
                            alpha,
                            432
                        )
                }
                Unit
            }

            // When arg1's layout is null, e, f and g are all set to null rather than keeping
            // earlier values.
            2 -> {
                val state = o as B_2
                val layout = (arg1 as P.f_2).a
                state.h = arg0 as TextFieldValue?
                state.i = arg2 as m_2?
                state.c = arg3 as j_2?
                state.d = arg4 as N.y_2?
                state.e = layout?.o
                state.f = layout?.p
                // g is computed only when a layout exists, and the result must be a Y0_2 or the
                // cast fails here.
                state.g = if (layout != null) O0.f_2.i(layout, n0_2.q) as Y0_2 else null
                Unit
            }

            3 -> {
                // The callback wraps arg4's state and is registered through arg1 with arg2 and
                // arg3; the returned launcher is put into holder.a before z_2 is built from the
                // holder.
                val callback = I_2(28, arg4 as MutableState<Any?>?)
                val launcher = (arg1 as i_2).d(arg2 as String?, arg3 as h.a_2?, callback)
                val holder = arg0 as e.a_2
                holder.a = launcher
                z_2(7, holder)
            }

            4 -> {
                // Records the given inputs, merges modules into usabilla.a, passes app info and a
                // store to telemetry, and then either hands initialisation off or reports failure
                // through the callback.
                val recorder = o as UbTelemetryRecorder
                val appId = arg0 as String?
                recorder.a(oc.c_2("appId", appId ?: ""))
                // Only whether the client and callback are non-null is recorded; the app id is
                // recorded as text, with null turned into an empty string.
                val httpClient = arg1 as Fb.i_2?
                recorder.a(oc.c_2("httpClient", httpClient != null))
                val callback = arg2 as ib.H_2?
                recorder.a(oc.c_2("callback", callback != null))
                UsabillaInternal.u
                val usabilla = arg3 as UsabillaInternal
                val context = arg4 as Context
                val firstModule = x4_2.b(rb.g_2(context, 4))
                val playStoreIntent = E4_2.d(context)
                // canOpenPlayStore is true only when the package manager resolves an activity for
                // a second intent built the same way as playStoreIntent.
                val canOpenPlayStore = E4_2.d(context)
                    .resolveActivity(context.applicationContext.packageManager) != null
                val playStoreInfo = ib.c_2(playStoreIntent, canOpenPlayStore)
                // Starts with four modules and stays mutable so two more can be added for a valid
                // app id.
                val modules = mutableListOf(
                    firstModule,
                    x4_2.b(A.a_2(context, appId, playStoreInfo, httpClient, 6)),
                    x4_2.b(rb.g_2(context, 7)),
                    x4_2.b(rb.g_2(context, 2))
                )
                // An app id counts as valid only when UUID.fromString parses it; otherwise no
                // extra modules are added, the exception is swallowed and the failure is reported
                // near the end of this case.
                if (appId != null) {
                    try {
                        UUID.fromString(appId)
                        modules.add(x4_2.b(rb.f_2.v))
                        modules.add(x4_2.b(rb.f_2.g))
                    } catch (e: IllegalArgumentException) {
                    }
                }
                // The new module list is combined with the existing usabilla.a rather than
                // replacing it.
                usabilla.a = rb.a_2(modules, usabilla.a)
                G_2.w(usabilla.e(), null, null, ib.m_2(usabilla, null), 3)
                // telemetry.e is set even when the app info is null, but each queued recorder
                // receives the info only when it is non-null.
                val telemetry = usabilla.f()
                val appInfo = usabilla.b()
                telemetry.e = appInfo
                for (pendingRecorder in telemetry.c) {
                    if (appInfo != null) {
                        pendingRecorder.b(appInfo)
                    }
                }
                val settingsTelemetry = usabilla.f()
                val properties = UsabillaInternal.v
                // The settings telemetry step is launched only when settings are found; settings
                // is passed in twice.
                val settings = usabilla.k.a(properties[7]) as Sb.c_2?
                if (settings != null) {
                    G_2.w(
                        settingsTelemetry.a,
                        null,
                        null,
                        oc.g_2(settingsTelemetry, settings, settings, null),
                        3
                    )
                }
                // The store is set even when null; the queued recorders' b values are handed over
                // only with a store, yet the queue is cleared either way, so recorders queued
                // without a store are dropped.
                val storeTelemetry = usabilla.f()
                val store = usabilla.g.a(properties[3]) as pb.b_2?
                storeTelemetry.f = store
                val pendingRecorders = storeTelemetry.c
                if (store != null) {
                    storeTelemetry.a(store, pendingRecorders.map { it.b })
                }
                pendingRecorders.clear()
                G_2.w(usabilla.e(), null, null, ib.y_2(usabilla, null), 3)
                // The UUID check runs again: a valid id hands the rest of initialisation to r_2
                // and does not call recorder.d() here, while an invalid id logs and records the
                // error before the same ending as a null id.
                if (appId != null) {
                    try {
                        UUID.fromString(appId)
                        G_2.w(
                            usabilla.e(),
                            null,
                            null,
                            r_2(usabilla, recorder, appId, callback, context, null),
                            3
                        )
                    } catch (e: IllegalArgumentException) {
                        ib.b_2.a.logError("initialisation failed due to invalid AppId")
                        recorder.a(oc.c_2("errM", "initialisation failed due to invalid AppId"))
                        // The error code is recorded as the text 400.
                        recorder.a(oc.c_2("errC", "400"))
                        recorder.d()
                        UsabillaInternal.a(usabilla, appId)
                        callback?.c()
                    }
                } else {
                    // A null app id ends like an invalid one but logs nothing and adds no error
                    // fields.
                    recorder.d()
                    UsabillaInternal.a(usabilla, appId)
                    callback?.c()
                }
                Unit
            }

            5 -> {
                val recorder = o as UbTelemetryRecorder
                // Unlike the app id in case 4, a null form id is recorded as null; the other three
                // inputs are recorded only as present or absent.
                val formId = arg0 as String?
                recorder.a(oc.c_2("formId", formId))
                recorder.a(oc.c_2("screenshot", (arg1 as Bitmap?) != null))
                recorder.a(oc.c_2("theme", (arg2 as UsabillaTheme?) != null))
                recorder.a(oc.c_2("callback", (arg3 as ib.j_2?) != null))
                UsabillaInternal.u
                val usabilla = arg4 as UsabillaInternal
                // The form work goes to w_2 through usabilla.e(), and the result of G_2.w is this
                // case's result.
                G_2.w(
                    usabilla.e(),
                    null,
                    null,
                    w_2(
                        arg2 as UsabillaTheme?,
                        usabilla,
                        formId,
                        arg1 as Bitmap?,
                        recorder,
                        arg3 as ib.j_2?,
                        null
                    ),
                    3
                )
            }

            6 -> {
                val popup = arg0 as q_2
                // The popup is added to its view n before j receives arg1 to arg4, so j runs on a
                // popup that is already attached.
                popup.n.addView(popup, popup.o)
                popup.j(
                    arg1 as Function0<Unit>?,
                    arg2 as androidx.compose.ui.window.PopupProperties?,
                    arg3 as String?,
                    arg4 as androidx.compose.ui.unit.LayoutDirection?
                )
                z_2(9, popup)
            }

            else -> {
                // The flag in arg0 is set to true as soon as this branch runs, whether or not the
                // entry is found.
                val entry = o as NavBackStackEntry
                (arg0 as Ref.BooleanRef).element = true
                val entries = arg1 as ArrayList<NavBackStackEntry>
                val index = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                // Entries from the stored index through the found entry are passed on and the
                // index moves past it; example: stored 2, entry at 4 gives subList(2, 5) and the
                // index becomes 5. A found entry before the stored index makes from exceed to, and
                // subList throws.
                if (index != -1) {
                    val lastIndex = arg2 as Ref.IntRef
                    val from = lastIndex.element
                    val to = index + 1
                    // subList returns a view of entries, so later changes to that list show
                    // through restoredEntries.
                    restoredEntries = entries.subList(from, to)
                    lastIndex.element = to
                } else {
                    // An entry missing from the list passes an empty list and leaves the stored
                    // index unchanged.
                    restoredEntries = emptyList()
                }
                (arg3 as z2.F_2)
                    .a(
                        entry.b,
                        arg4 as Bundle?,
                        entry,
                        restoredEntries
                    )
                Unit
            }
        }
    }
}
