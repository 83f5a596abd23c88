/*
 * Two colour-space choices: sRGB and Display P3.
 */
package h7;

public enum l {
    SRGB,
    DISPLAY_P3;

    private l() {}
}
