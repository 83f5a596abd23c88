package image.sizing;

import Z.h_2;

import app.ui.compose.u2_2;

import w0.u_2;

public abstract class ImageDefaults {
    /**
     * All four values are zero, so these defaults add no inset.
     */
    public static final u2_2 DefaultInsets = new u2_2(u_2.f, new h_2(0.0F, 0.0F, 0.0F, 0.0F));
}
