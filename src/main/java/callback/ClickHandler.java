package callback;

import android.view.View;

/** A binding that takes the clicks of its views, told apart by their source ids. */
public interface ClickHandler {
    void onClick(View view, int sourceId);
}
