/*
 * Holds a card view together with its image view, which is looked up once by id when the holder is
 * created.
 */
package app.ui.cards;

import app.base2.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class CardViewHolder extends BaseViewHolder {

    public final ImageView image;

    public CardViewHolder(@NonNull View view) {
        super(view);

        image = (ImageView) view.findViewById(R.id.image);
    }

}
