/*
 * Adapts a clickable span in Android text to either an app callback or a Compose link annotation.
 * The constructor used sets kind and the type stored in target, and onClick and updateDrawState
 * both switch on kind.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.LinkAnnotation.Clickable as TextLink
import app.ui4.SummaryCallback

// Kind 0 runs a callback and hides the underline, kind 1 forwards the click to a text link's listener.
public class ActionClickableSpan : ClickableSpan {
    /**
     * kind and target must stay paired, because onClick casts target according to kind and a
     * mismatch throws ClassCastException.
     */
    public val kind: Int
    public val target: Any

    constructor(action: SummaryCallback) : super() {
        this.kind = 0;
        this.target = action;
    }

    constructor(link: TextLink) : super() {
        this.kind = 1;
        this.target = link;
    }

    public override fun onClick(textView: View) {
        when (kind) {
            0 -> {
                (target as SummaryCallback).invoke();
            }
            else -> {
                val link: TextLink = target as TextLink;
                val listener = link.linkInteractionListener;
                // When the link has no listener, clicking it does nothing.
                if (listener != null) {
                    listener.onClick(link);
                }
            }
        }
    }

    public override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                super.updateDrawState(ds);
                // The default styling applies the link colour and an underline, and the underline
                // is then removed only for callback spans. Link spans keep the underline.
                ds.setUnderlineText(false);
            }
            else -> {
                super.updateDrawState(ds);
            }
        }
    }
}
