package app.palette;

public final class PaletteTarget {
    public static final PaletteTarget DARK_MUTED;
    public static final PaletteTarget DARK_VIBRANT;
    public static final PaletteTarget LIGHT_MUTED;
    public static final PaletteTarget LIGHT_VIBRANT;
    public static final PaletteTarget MUTED;
    /**
     * VIBRANT is assigned here, not in the static block, so that it already exists when the block
     * below runs. Field initializers and static blocks run in source order.
     */
    public static final PaletteTarget VIBRANT = new PaletteTarget();
    public final float[] lightnessTargets;
    public final float[] saturationTargets;
    public final float[] weights;

    static {
        PaletteTarget troughState = VIBRANT;
        troughState.lightnessTargets[0] = 0.3f;
        troughState.lightnessTargets[1] = 0.5f;
        troughState.lightnessTargets[2] = 0.7f;
        troughState.saturationTargets[0] = 0.35f;
        troughState.saturationTargets[1] = 1.0f;
        // Each preset overwrites only some slots, and the rest keep the constructor defaults. For
        // example, LIGHT_VIBRANT saturation becomes [0.35, 1.0, 1.0].
        PaletteTarget troughState2 = new PaletteTarget();
        LIGHT_VIBRANT = troughState2;
        troughState2.lightnessTargets[0] = 0.55f;
        troughState2.lightnessTargets[1] = 0.74f;
        troughState2.saturationTargets[0] = 0.35f;
        troughState2.saturationTargets[1] = 1.0f;
        PaletteTarget troughState3 = new PaletteTarget();
        // DARK_VIBRANT lightness becomes [0.0, 0.26, 0.45] because slot 0 keeps its default.
        DARK_VIBRANT = troughState3;
        troughState3.lightnessTargets[1] = 0.26f;
        troughState3.lightnessTargets[2] = 0.45f;
        troughState3.saturationTargets[0] = 0.35f;
        troughState3.saturationTargets[1] = 1.0f;
        PaletteTarget troughState4 = new PaletteTarget();
        // MUTED saturation becomes [0.0, 0.3, 0.4] and its lightness [0.3, 0.5, 0.7].
        MUTED = troughState4;
        troughState4.lightnessTargets[0] = 0.3f;
        troughState4.lightnessTargets[1] = 0.5f;
        troughState4.lightnessTargets[2] = 0.7f;
        troughState4.saturationTargets[1] = 0.3f;
        troughState4.saturationTargets[2] = 0.4f;
        PaletteTarget troughState5 = new PaletteTarget();
        LIGHT_MUTED = troughState5;
        troughState5.lightnessTargets[0] = 0.55f;
        troughState5.lightnessTargets[1] = 0.74f;
        troughState5.saturationTargets[1] = 0.3f;
        troughState5.saturationTargets[2] = 0.4f;
        PaletteTarget troughState6 = new PaletteTarget();
        DARK_MUTED = troughState6;
        troughState6.lightnessTargets[1] = 0.26f;
        troughState6.lightnessTargets[2] = 0.45f;
        troughState6.saturationTargets[1] = 0.3f;
        troughState6.saturationTargets[2] = 0.4f;
    }

    /**
     * Both target arrays default to [0.0, 0.5, 1.0]. The weights add up to 1.0 (0.24 + 0.52 +
     * 0.24).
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
