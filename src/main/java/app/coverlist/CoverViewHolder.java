package app.coverlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to RecyclerView.ViewHolder beyond a constructor that takes the item view.
 */
public final class CoverViewHolder extends RecyclerView.ViewHolder {

    public CoverViewHolder(final View itemView) {
        super(itemView);
    }
}
