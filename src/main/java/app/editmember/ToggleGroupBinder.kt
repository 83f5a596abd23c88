/*
 * A function object for a two-button toggle group, with its behaviour picked by type. Type 0
 * passes its Boolean argument to listener only when isMailSelected is false. Type 1 ignores its
 * argument and passes the inverse of isMailSelected. Type 2 treats the argument as a Context,
 * inflates the group, checks the left button when mail is selected and the right one otherwise,
 * then attaches listener. The secondary constructor gives type 1.
 */
package app.editmember

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.ToggleGroupBinding
import com.google.android.material.button.MaterialButtonToggleGroup
import widget.ButtonCheckedListener

/**
 * Forwards a toggle value to [listener] (types 0 and 1) or inflates the toggle group view (type 2).
 */
class ToggleGroupBinder(
    private val isMailSelected: Boolean,
    private val listener: (Boolean) -> Unit,
    private val type: Int,
) : Function1<Any?, Any?> {

    constructor(listener: (Boolean) -> Unit, isMailSelected: Boolean) : this(isMailSelected, listener, 1)

    override fun invoke(inflater: Any?): Any? = when (type) {
        0 -> {
            if (!isMailSelected) {
                listener(inflater as Boolean)
            }
            Unit
        }

        1 -> {
            listener(!isMailSelected)
            Unit
        }

        else -> {
            val binding = ToggleGroupBinding.inflate(LayoutInflater.from(inflater as Context))
                .root as MaterialButtonToggleGroup
            // The button is checked before the listener is added, so this initial selection is not
            // reported to listener.
            if (isMailSelected) {
                binding.check(R.id.toggled_btn_group_left_option)
            } else {
                binding.check(R.id.toggled_btn_group_right_option)
            }
            binding.addOnButtonCheckedListener(ButtonCheckedListener(listener))
            binding
        }
    }
}
