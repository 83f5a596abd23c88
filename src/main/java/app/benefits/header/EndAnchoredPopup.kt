/*
 * An AppCompat PopupMenu on anchorView, created with a fixed gravity value.
 */
package app.benefits.header

import android.content.Context
import android.view.View

class EndAnchoredPopup(val context: Context, anchorView: View) :
    androidx.appcompat.widget.PopupMenu(context, anchorView, /* gravity = */ 8388613)
