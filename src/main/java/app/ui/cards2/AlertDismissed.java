/*
 * Holds three pieces of Compose snapshot state for an anchored scroll: a size read back as a Dp, a
 * scroll offset and an anchor offset. ScrollTrackingConnection writes both offsets through
 * ScrollStateBinder.state, and Compose code that reads these values sees each change.
 */
package app.ui.cards2;

public final class AlertDismissed {
    public static final Q9.z_2 saver = C8.r3_2.c(new Fe.v_2(13), new kotlin.text.w_2(26));

    /**
     * ScrollTrackingConnection.T fills this with the scroll value, and anchorOffset with a value
     * based on the scroll's max value.
     */
    public final androidx.compose.runtime.MutableFloatState scrollOffset;

    public final androidx.compose.runtime.MutableFloatState anchorOffset;
    /**
     * Typed as a raw MutableState, so nothing here checks what is stored; getSize assumes the
     * value is a Dp.
     */
    public final androidx.compose.runtime.MutableState size;

    public AlertDismissed(float f2, float f3, float f4) {
        // size is created with androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy() as a second argument. The offsets take only their start
        // value.
        this.size = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(j1.e_2.box(f2), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.scrollOffset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(f3);
        this.anchorOffset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(f4);
    }

    /**
     * Casts the stored value to Dp, so it throws ClassCastException if any other type was put into
     * size.
     */
    public final float getSize() {
        return ((androidx.compose.ui.unit.Dp) this.size.getValue()).getValue();
    }
}
