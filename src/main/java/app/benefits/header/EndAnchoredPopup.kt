package app.benefits.header

import android.content.Context
import android.view.View

/**
 * 8388613 equals Gravity.END, which follows right-to-left layout direction.
 */
class EndAnchoredPopup(val context: Context, anchorView: View) :
    j7.e_2(context, anchorView, /* gravity = */ 8388613)
