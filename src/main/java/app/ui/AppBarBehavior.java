/*
 * Final subclass of f_2 that declares no members of its own.
 */
package app.ui;

public final class AppBarBehavior extends com.google.android.material.appbar.f_2 {
}
