package ld;

/**
 * The app's file class that owns the top-level screen functions (onBackHandler, onBackPressed,
 * onBackPress) that its function references name.
 */
public final class q_2 {
    private q_2() {
    }
}
