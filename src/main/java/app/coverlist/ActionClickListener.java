/*
 * Click handler that passes its document row to the owning binder's onDocumentClicked callback.
 */
package app.coverlist;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final SupportDocumentBinder owner;
    public final CoverDocumentRow item;

    public ActionClickListener(
            final SupportDocumentBinder owner, final CoverDocumentRow item, final int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 and every other type take the same path, so the type value never changes what a
        // click does.
        switch (this.type) {
            case 0:
                owner.onDocumentClicked.invoke(item);
                return;
            default:
                owner.onDocumentClicked.invoke(item);
                return;
        }
    }
}
