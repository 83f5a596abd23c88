/*
 * Re-lays out two buttons inside a ConstraintLayout. When the first button is gone, the second is
 * pinned to the parent's start, end and bottom. When both fit within the parent's width they sit
 * side by side, a margin apart. Otherwise the first is pinned to the bottom and the second is
 * placed above it. The constraints are cloned from the layout, changed, and applied back, and then
 * the optional callback receives the shared stacked flag.
 */
package app.feed.ui;

import androidx.constraintlayout.widget.ConstraintSet;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class ButtonArrangeTask
implements Runnable {
    public final Button firstButton;
    public final ConstraintLayout parent;
    public final Button secondButton;
    public final int margin;
    public final Ref.BooleanRef state;
    public final int gap;
    public final Function1 callback;

    public ButtonArrangeTask(ConstraintLayout constraintLayout, Button button, Button button2, int n, Ref.BooleanRef d_2, int n2, Function1 function1) {
        this.parent = constraintLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.margin = n;
        this.state = d_2;
        this.gap = n2;
        this.callback = function1;
    }

    @Override
    public final void run() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning first keeps every constraint that is not touched below, because applyTo replaces
        // the layout's constraints with this whole set.
        constraintSet.clone(this.parent);
        int n = this.firstButton.getVisibility();
        // 8 is View.GONE, so a first button that is only INVISIBLE still goes through the width
        // check.
        int n2 = 8;
        if (n == n2) {
            // ConstraintSet side constants: 6 is START, 7 END, 4 BOTTOM and 3 TOP, and target id 0
            // is the parent.
            constraintSet.connect(this.secondButton.getId(), 6, 0, 6, 0);
            constraintSet.connect(this.secondButton.getId(), 7, 0, 7);
            constraintSet.connect(this.secondButton.getId(), 4, 0, 4);
            constraintSet.getConstraint(this.secondButton.getId()).layout.horizontalBias = 0.0f;
        } else {
            // Uses measured widths, so both buttons must have been measured before this runs. For
            // example, widths 120 and 150 with margin 16 stack unless the parent is wider than
            // 286.
            int requiredWidth = this.secondButton.getMeasuredWidth() + this.firstButton.getMeasuredWidth();
            // Not enough room for both buttons side by side: stack them.
            if (this.parent.getWidth() <= requiredWidth + this.margin) {
                // state.element is only ever set to true here; a later side-by-side pass does not reset
                // it.
                this.state.element = true;
                constraintSet.connect(this.firstButton.getId(), 6, 0, 6, 0);
                constraintSet.connect(this.firstButton.getId(), 7, 0, 7);
                constraintSet.connect(this.firstButton.getId(), 4, 0, 4);
                // The second button's bottom attaches to the first button's top, gap pixels above
                // it.
                constraintSet.connect(this.secondButton.getId(), 4, this.firstButton.getId(), 3, this.gap);
            } else {
                // The first button's start follows the second button's end, margin apart; the
                // second button keeps its cloned constraints.
                constraintSet.connect(this.firstButton.getId(), 6, this.secondButton.getId(), 7, this.margin);
                constraintSet.connect(this.firstButton.getId(), 7, 0, 7);
                constraintSet.connect(this.firstButton.getId(), 4, 0, 4);
            }
        }
        // Zero bias pulls both buttons toward the start wherever their horizontal constraints
        // leave slack.
        constraintSet.getConstraint(this.secondButton.getId()).layout.horizontalBias = 0.0f;
        constraintSet.getConstraint(this.firstButton.getId()).layout.horizontalBias = 0.0f;
        constraintSet.applyTo(this.parent);
        Function1 function1 = this.callback;
        if (function1 != null) {
            // Any other holder of the same Ref sees the same value the callback receives.
            function1.invoke(this.state.element);
        }
    }
}
