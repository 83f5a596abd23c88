/*
 * Zero-argument function bound to a PermissionDeniedFragment and chosen by kind: kind 0 returns
 * the fragment's argument Bundle, and any other kind returns the fragment itself.
 */
package app.model.panel;

import android.os.Bundle;

import au.com.valdevan.features.permissions.PermissionDeniedFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
  public final int kind;
  public final PermissionDeniedFragment fragment;

  public ArgumentsProvider(PermissionDeniedFragment permissionDeniedFragment, int i) {
    super(0);
    this.kind = i;
    this.fragment = permissionDeniedFragment;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Bundle bundle = this.fragment.getArguments();
        // Missing arguments throw an IllegalStateException naming the fragment instead of
        // returning null to the caller.
        if (bundle == null) {
          throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return bundle;
      default:
        return this.fragment;
    }
  }
}
