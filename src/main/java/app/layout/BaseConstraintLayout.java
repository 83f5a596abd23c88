package app.layout;

import R1.t_2;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements t_2 {
    /**
     * Always zero; it is set once in the static block.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The superclass receives the Context that the subclass is constructed with.
     */
    protected BaseConstraintLayout(Context context) {
        super(context);
    }
}
