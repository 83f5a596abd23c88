/*
 * Shows an array of tagged cards as images, one per position. Each item's front resource is set on
 * its holder's image, the card's string form becomes the content description, and flagged items
 * are dimmed.
 */
package app.ui.cards;

import app.ui.TaggedHolder;

import app.base2.BaseViewHolder;
import app.base2.CardStateCallback;

import app.model.Card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class CardAdapter extends CardStateCallback {

    public final TaggedHolder<Card>[] items;

    public CardAdapter(TaggedHolder<Card>[] items) {
        super();

        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflated with the parent for its layout params but not attached to it.
        View inflated = inflater.inflate(2131558508, parent, false);
        return new CardViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CardViewHolder instances.
        CardViewHolder viewHolder = (CardViewHolder) holder;
        TaggedHolder<Card> taggedCard = items[position];

        int imageRes = taggedCard.payload.getFrontResource();

        viewHolder.image.setImageResource(imageRes);
        viewHolder.image.setContentDescription(taggedCard.payload.toString());
        if (taggedCard.flagged) {
            // Alpha 80 of 255 leaves flagged cards about 31% opaque. Unflagged cards get 255 back,
            // because a reused holder may still carry the dimmed alpha.
            viewHolder.image.setImageAlpha(80);
        } else {
            viewHolder.image.setImageAlpha(255);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

}
