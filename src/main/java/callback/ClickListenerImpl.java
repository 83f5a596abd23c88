package callback;

import android.view.View;

/** Hands a view's click to its binding with the source id of that view. */
public final class ClickListenerImpl implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListenerImpl(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        this.handler.onClick(view, this.sourceId);
    }
}
