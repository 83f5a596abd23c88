/*
 * Returns, per invoke, the ClaimSubmissionFragment's arguments Bundle when kind is 0, and for any
 * other kind the fragment itself.
 */
package app.claim;

import android.os.Bundle;

import au.com.valdevan.features.claims.ClaimSubmissionFragment;

import kotlin.jvm.functions.Function0;

public final class ClaimSubmissionArgumentsSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
	/**
	 * Fixed at construction; 0 selects the arguments, every other value selects the fragment.
	 */
	public final int kind;
	public final ClaimSubmissionFragment fragment;

	public ClaimSubmissionArgumentsSupplier(ClaimSubmissionFragment fragment, int kind) {
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
			{
				androidx.fragment.app.Fragment fragment = this.fragment;
				Bundle arguments = fragment.getArguments();
				// Missing arguments fail fast with IllegalStateException instead of returning
				// null.
				if (arguments == null) {
					throw new IllegalStateException("Fragment " + fragment + " has null arguments");
				}
				return arguments;
			}
			default:
				return this.fragment;
		}
	}
}
