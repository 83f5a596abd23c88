package app.ui.cards2;

/**
 * Holds size as a j1.e_2 in one holder and the two offsets as float holders. getSize unwraps field
 * a.
 */
public final class AlertDismissed {
    public static final Q9.z_2 saver = C8.r3_2.c(new Fe.v_2(13), new kotlin.text.w_2(26));

    public final d0.c0_2 scrollOffset;

    public final d0.c0_2 anchorOffset;
    public final d0.g0_2 size;

    public AlertDismissed(float f2, float f3, float f4) {
        // size is created with d0.T_2.f as a second argument. The offsets take only their start
        // value.
        this.size = d0.d_2.N(new j1.e_2(f2), d0.T_2.f);
        this.scrollOffset = d0.d_2.L(f3);
        this.anchorOffset = d0.d_2.L(f4);
    }

    public final float getSize() {
        return ((j1.e_2) this.size.getValue()).a;
    }
}
