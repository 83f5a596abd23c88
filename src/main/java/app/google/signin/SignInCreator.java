/*
 * Rebuilds Google Sign-In objects from a Parcel for the Android Parcelable machinery, and the
 * constructor's type argument chooses the class. Each createFromParcel branch reads tagged fields
 * until it reaches the end position returned by t7.r. It stores each recognised field in a local
 * and hands unknown tags to t7.q. It then calls t7.k with the end position and passes the locals
 * to the target constructor. newArray uses the same type selection, so one creator's single
 * objects and arrays have the same class.
 */
package app.google.signin;

import E8.t7;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class SignInCreator implements Parcelable.Creator {
	/**
	 * Fixed at construction. The value 0, the value 1 and every other value select the three
	 * target classes, and both methods use the same selection.
	 */
	public final int type;

	public SignInCreator(int type) {
		this.type = type;
	}

	// 0 reads a GoogleSignInAccount, 1 a GoogleSignInOptions, anything else a SignInAccount.
	@Override
	public final Object createFromParcel(Parcel parcel) {
		switch (type) {
			case 0:
				{
					// The value returned by t7.r bounds the loop below: fields are read until
					// dataPosition reaches it.
					int validateObjectHeader = t7.r(parcel);
					// Locals start as null or zero, and the constructor receives these defaults
					// for any field id missing from the parcel.
					String stringValue = null;
					String stringValue2 = null;
					String stringValue3 = null;
					String stringValue4 = null;
					Uri uriValue = null;
					String stringValue5 = null;
					String stringValue6 = null;
					ArrayList arrayListValue = null;
					String stringValue7 = null;
					String stringValue8 = null;
					long j = 0L;
					int i = 0;
					while (parcel.dataPosition() < validateObjectHeader) {
						int readInt = parcel.readInt();
						// The char cast keeps only the low 16 bits of the header int as the field
						// id. For example, a header of 0x00080006 gives id 6, so the Uri field is
						// read.
						switch ((char) readInt) {
							case 1:
								i = t7.n(parcel, readInt);
								break;
							case 2:
								stringValue = t7.f(parcel, readInt);
								break;
							case 3:
								stringValue2 = t7.f(parcel, readInt);
								break;
							case 4:
								stringValue3 = t7.f(parcel, readInt);
								break;
							case 5:
								stringValue4 = t7.f(parcel, readInt);
								break;
							case 6:
								uriValue = (Uri) t7.e(parcel, readInt, Uri.CREATOR);
								break;
							case 7:
								stringValue5 = t7.f(parcel, readInt);
								break;
							// The char literals stand for ids 8, 9, 10 and 12. Id 8 is the only
							// field read into a long.
							case '\b':
								j = t7.o(parcel, readInt);
								break;
							case '\t':
								stringValue6 = t7.f(parcel, readInt);
								break;
							case '\n':
								arrayListValue = t7.j(parcel, readInt, Scope.CREATOR);
								break;
							case 11:
								stringValue7 = t7.f(parcel, readInt);
								break;
							case '\f':
								stringValue8 = t7.f(parcel, readInt);
								break;
							default:
								// Unrecognised ids go to t7.q together with their header instead
								// of ending the loop.
								t7.q(parcel, readInt);
								break;
						}
					}
					t7.k(parcel, validateObjectHeader);
					// The arguments follow field id order 1 to 12, starting with i, the id 1 int.
					return new GoogleSignInAccount(i, stringValue, stringValue2, stringValue3, stringValue4, uriValue, stringValue5, j, stringValue6, arrayListValue, stringValue7, stringValue8);
				}
			case 1:
				{
					int validateObjectHeader = t7.r(parcel);
					ArrayList extensions = null;
					ArrayList scopes = null;
					Account account = null;
					String stringValue = null;
					String stringValue2 = null;
					String stringValue3 = null;
					int i = 0;
					boolean booleanValue = false;
					boolean booleanValue2 = false;
					boolean booleanValue3 = false;
					while (parcel.dataPosition() < validateObjectHeader) {
						int readInt = parcel.readInt();
						switch ((char) readInt) {
							case 1:
								i = t7.n(parcel, readInt);
								break;
							case 2:
								scopes = t7.j(parcel, readInt, Scope.CREATOR);
								break;
							case 3:
								account = (Account) t7.e(parcel, readInt, Account.CREATOR);
								break;
							case 4:
								booleanValue = t7.l(parcel, readInt);
								break;
							case 5:
								booleanValue2 = t7.l(parcel, readInt);
								break;
							case 6:
								booleanValue3 = t7.l(parcel, readInt);
								break;
							case 7:
								stringValue = t7.f(parcel, readInt);
								break;
							case '\b':
								stringValue2 = t7.f(parcel, readInt);
								break;
							case '\t':
								// Id 9 is a list read with the Z7.a_2 creator. It is passed
								// through GoogleSignInOptions.d before construction rather than
								// handed over as read.
								extensions = t7.j(parcel, readInt, Z7.a_2.CREATOR);
								break;
							case '\n':
								stringValue3 = t7.f(parcel, readInt);
								break;
							default:
								t7.q(parcel, readInt);
								break;
						}
					}
					t7.k(parcel, validateObjectHeader);
					// The argument order matches ids 1 to 10.
					return new GoogleSignInOptions(i, scopes, account, booleanValue, booleanValue2, booleanValue3, stringValue, stringValue2, GoogleSignInOptions.d(extensions), stringValue3);
				}
			default:
				{
					int validateObjectHeader = t7.r(parcel);
					// Unlike the other branches, both strings default to empty rather than null,
					// and only ids 4, 7 and 8 are recognised.
					String stringValue = "";
					GoogleSignInAccount account = null;
					String stringValue2 = "";
					while (parcel.dataPosition() < validateObjectHeader) {
						int readInt = parcel.readInt();
						switch ((char) readInt) {
							case 4:
								stringValue = t7.f(parcel, readInt);
								break;
							case 7:
								account = (GoogleSignInAccount) t7.e(parcel, readInt, GoogleSignInAccount.CREATOR);
								break;
							case '\b':
								stringValue2 = t7.f(parcel, readInt);
								break;
							default:
								t7.q(parcel, readInt);
								break;
						}
					}
					t7.k(parcel, validateObjectHeader);
					return new SignInAccount(stringValue, account, stringValue2);
				}
		}
	}

	@Override
	public final Object[] newArray(int i) {
		// The array type mirrors the createFromParcel branch, so type 0 yields a
		// GoogleSignInAccount array of length i.
		switch (type) {
			case 0:
				return new GoogleSignInAccount[i];
			case 1:
				return new GoogleSignInOptions[i];
			default:
				return new SignInAccount[i];
		}
	}
}
