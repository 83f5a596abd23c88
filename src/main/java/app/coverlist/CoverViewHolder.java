package app.coverlist;

import android.view.View;

import H2.s0_2;

/**
 * Adds nothing to s0_2 beyond a constructor that takes the item view.
 */
public final class CoverViewHolder extends s0_2 {

    public CoverViewHolder(final View itemView) {
        super(itemView);
    }
}
