/*
 * Defines six preset colour targets, each with three-point saturation and lightness ranges and
 * three weights. The constructor fills in the defaults. The static block then overwrites selected
 * entries of each preset's public arrays, so the presets differ only in the indices set there.
 */
package app.palette;

public final class PaletteTarget {
    public static final PaletteTarget DARK_MUTED;
    public static final PaletteTarget DARK_VIBRANT;
    public static final PaletteTarget LIGHT_MUTED;
    public static final PaletteTarget LIGHT_VIBRANT;
    public static final PaletteTarget MUTED;
    /**
     * Created in its declaration, which runs before the static block below, so that block can
     * already write into VIBRANT's arrays.
     */
    public static final PaletteTarget VIBRANT = new PaletteTarget();
    public final float[] lightnessTargets;
    public final float[] saturationTargets;
    public final float[] weights;

    static {
        // VIBRANT ends with lightness [0.3, 0.5, 0.7] and saturation [0.35, 1.0, 1.0], because
        // saturation index 2 keeps the default 1.0.
        VIBRANT.lightnessTargets[0] = 0.3f;
        VIBRANT.lightnessTargets[1] = 0.5f;
        VIBRANT.lightnessTargets[2] = 0.7f;
        VIBRANT.saturationTargets[0] = 0.35f;
        VIBRANT.saturationTargets[1] = 1.0f;
        PaletteTarget lightVibrant = new PaletteTarget();
        LIGHT_VIBRANT = lightVibrant;
        lightVibrant.lightnessTargets[0] = 0.55f;
        lightVibrant.lightnessTargets[1] = 0.74f;
        lightVibrant.saturationTargets[0] = 0.35f;
        lightVibrant.saturationTargets[1] = 1.0f;
        PaletteTarget darkVibrant = new PaletteTarget();
        DARK_VIBRANT = darkVibrant;
        // Index 0 is never set here, so DARK_VIBRANT lightness is [0.0, 0.26, 0.45].
        darkVibrant.lightnessTargets[1] = 0.26f;
        darkVibrant.lightnessTargets[2] = 0.45f;
        darkVibrant.saturationTargets[0] = 0.35f;
        darkVibrant.saturationTargets[1] = 1.0f;
        PaletteTarget muted = new PaletteTarget();
        // MUTED saturation becomes [0.0, 0.3, 0.4] and its lightness [0.3, 0.5, 0.7].
        MUTED = muted;
        muted.lightnessTargets[0] = 0.3f;
        muted.lightnessTargets[1] = 0.5f;
        muted.lightnessTargets[2] = 0.7f;
        muted.saturationTargets[1] = 0.3f;
        muted.saturationTargets[2] = 0.4f;
        PaletteTarget lightMuted = new PaletteTarget();
        LIGHT_MUTED = lightMuted;
        // Only indices 0 and 1 change, which leaves LIGHT_MUTED lightness at [0.55, 0.74, 1.0];
        // its saturation matches MUTED's.
        lightMuted.lightnessTargets[0] = 0.55f;
        lightMuted.lightnessTargets[1] = 0.74f;
        lightMuted.saturationTargets[1] = 0.3f;
        lightMuted.saturationTargets[2] = 0.4f;
        PaletteTarget darkMuted = new PaletteTarget();
        DARK_MUTED = darkMuted;
        darkMuted.lightnessTargets[1] = 0.26f;
        darkMuted.lightnessTargets[2] = 0.45f;
        darkMuted.saturationTargets[1] = 0.3f;
        darkMuted.saturationTargets[2] = 0.4f;
    }

    /**
     * The default ranges are [0.0, 0.5, 1.0] for both saturation and lightness. The weights 0.24,
     * 0.52 and 0.24 sum to 1.0, and no preset here changes them.
     */
    public PaletteTarget() {
        float[] saturation = new float[3];
        this.saturationTargets = saturation;
        float[] lightness = new float[3];
        this.lightnessTargets = lightness;
        this.weights = new float[3];
        saturation[0] = 0.0f;
        saturation[1] = 0.5f;
        saturation[2] = 1.0f;
        lightness[0] = 0.0f;
        lightness[1] = 0.5f;
        lightness[2] = 1.0f;
        float[] weightValues = this.weights;
        weightValues[0] = 0.24f;
        weightValues[1] = 0.52f;
        weightValues[2] = 0.24f;
    }
}
