/*
 * A property-change callback that forwards the source field's current value to a function on every
 * change, ignoring which observable fired and the property id.
 */
package app.image;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function1;

public final class ValueChangeObserver extends Observable.OnPropertyChangedCallback {
    public final Function1 callback;
    public final ObservableField source;

    public ValueChangeObserver(Function1 callback, ObservableField source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        this.callback.invoke(this.source.get());
    }
}
