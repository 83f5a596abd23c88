/*
 * Saved state for a pager: the current position and the adapter's own saved state, stacked on top
 * of the superclass state.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.m0_2;

import app.parcelable.ParcelCreator;
import app.savedstate.SavedStateBase;

public final class PagerSavedState extends SavedStateBase {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelCreator(2);
    public Parcelable adapterState;
    public int currentPosition;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        ClassLoader classLoader2;
        // A null class loader falls back to this class's loader, so adapterState can still be
        // read.
        if (classLoader == null) {
            classLoader2 = PagerSavedState.class.getClassLoader();
        } else {
            classLoader2 = classLoader;
        }
        // Reads must follow the order writeToParcel uses: superclass state, then the int position,
        // then the adapter parcelable.
        this.currentPosition = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader2);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        // The identity hash, in hex, tells instances apart in logs.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return m0_2.f(this.currentPosition, "}", sb);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.currentPosition);
        parcel.writeParcelable(this.adapterState, i);
    }

    /**
     * Used when saving. Position stays 0 and adapterState stays null until they are set.
     */
    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
