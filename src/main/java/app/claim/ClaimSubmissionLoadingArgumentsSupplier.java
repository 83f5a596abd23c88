/*
 * For a ClaimSubmissionLoadingSheet, supplies its arguments Bundle when kind is 0 and the sheet
 * itself for any other kind.
 */
package app.claim;

import android.os.Bundle;

import au.com.valdevan.features.claims.ClaimSubmissionLoadingSheet;

import kotlin.jvm.functions.Function0;

public final class ClaimSubmissionLoadingArgumentsSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
	public final int kind;
	public final ClaimSubmissionLoadingSheet sheet;

	public ClaimSubmissionLoadingArgumentsSupplier(ClaimSubmissionLoadingSheet sheet, int kind) {
		super(0);
		this.kind = kind;
		this.sheet = sheet;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
			{
				// Assigning to a Fragment variable requires the sheet to be a Fragment subtype.
				androidx.fragment.app.Fragment fragment = this.sheet;
				Bundle arguments = fragment.getArguments();
				// A sheet shown without arguments throws here, naming the sheet.
				if (arguments == null) {
					throw new IllegalStateException("Fragment " + fragment + " has null arguments");
				}
				return arguments;
			}
			default:
				return this.sheet;
		}
	}
}
