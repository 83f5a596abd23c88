package image.sizing;

import androidx.compose.material.ripple.RippleAlpha;

import app.ui.compose.u2_2;

import w0.u_2;

public abstract class ImageDefaults {
    /**
     * A transparent colour and four zero alphas: no ripple.
     */
    public static final androidx.compose.material3.RippleConfiguration DefaultInsets = u2_2.create(u_2.f, new RippleAlpha(0.0F, 0.0F, 0.0F, 0.0F));
}
