/*
 * Extends WebView for use inside a scrolling parent and decides when the parent may intercept its
 * touch events.
 */
package au.com.valdevan.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class NestedWebView(context: Context, attrs: AttributeSet?) :
    WebView(
        context,
        attrs,
        android.R.attr.webViewStyle,
    ) {
    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Once the page reaches its scroll edge, the parent is still kept from intercepting.
        requestDisallowInterceptTouchEvent(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Looks up pointer id 0; when that pointer is absent, the default handling runs and the
        // parent's intercept state is left unchanged.
        val index = event.findPointerIndex(0)
        if (index == -1) {
            return super.onTouchEvent(event)
        }
        // Multi-touch on content taller than the view stays with the WebView; a single finger or
        // short content lets the parent intercept.
        if (event.pointerCount >= 2) {
            if (computeVerticalScrollRange() > measuredHeight) {
                requestDisallowInterceptTouchEvent(true)
            } else {
                requestDisallowInterceptTouchEvent(false)
            }
        } else {
            requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
