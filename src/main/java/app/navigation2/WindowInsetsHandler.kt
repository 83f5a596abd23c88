package app.navigation2

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import au.com.valdevan.features.feed.FeedModalCardActivity
import kotlin.jvm.internal.Ref
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Stores the system bar insets in a holder or sizes a view from the action bar height plus the
 * top inset, and saves the proxy retention flag when a task succeeds.
 */
class WindowInsetsHandler : OnApplyWindowInsetsListener, OnSuccessListener<Void> {

    val consumeInsets: Boolean
    val kind: Int
    val target: Any

    /**
     * kind 0 expects receiver to be a Ref.ObjectRef holder, and any other kind expects a
     * FeedModalCardActivity. onSuccess expects target to be a Context.
     */
    constructor(receiver: Any, consume: Boolean, kind: Int) {
        consumeInsets = consume
        this.kind = kind
        target = receiver
    }

    constructor(consume: Boolean, activity: FeedModalCardActivity) {
        consumeInsets = consume
        kind = 1
        target = activity
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                // Only stores the insets. The runnable posted by applyInsets reads them later from
                // the same holder.
                val systemBars = windowInsets.getInsets(7)
                (target as Ref.ObjectRef<Any?>).element = systemBars
                return if (consumeInsets) WindowInsetsCompat.CONSUMED else windowInsets
            }
            else -> {
                val systemBars = windowInsets.getInsets(7)
                // Throws ClassCastException unless the view's layout params are
                // MarginLayoutParams.
                val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
                val value = TypedValue()
                val activity = target as FeedModalCardActivity
                // If the theme has no actionBarSize, the height is left unchanged. Example: 56dp
                // at density 3 is 168px, and with systemBars.top of 72 the height becomes 240.
                if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    marginParams.height = TypedValue.complexToDimensionPixelSize(value.data, activity.resources.displayMetrics) + systemBars.top
                }
                view.layoutParams = marginParams
                return if (consumeInsets) WindowInsetsCompat.CONSUMED else windowInsets
            }
        }
    }

    override fun onSuccess(result: Void?) {
        // Stores consumeInsets as the flag value, in Firebase messaging's preferences.
        val context = target as Context
        val preferences = (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("proxy_retention", consumeInsets).apply()
    }
}
