package app.shared.core.features.claims.records

import android.os.Parcelable

/**
 * Where a claim record comes from, handed to the claim flow as the "claim_record_source" extra
 * (ClaimOnboarding passes on its own, which may be absent). No caller reads a member of it.
 */
interface ClaimRecordSource : Parcelable
