package app.claims.setup

import android.content.Context
import app.auth.flow.FeatureFlagStore
import app.claims.ClaimWorkflow
import app.priterix.ClaimsRepository
import app.priterix.MemberRepository
import app.dispatch.BroadcastHelper
import kotlinx.coroutines.Dispatchers

class LazyClaimWorkflowHolder(val context: Context) {
    val workflow by lazy {
        // Built on first access and then reused; Kotlin's default lazy is synchronized, so
        // concurrent callers get the same instance.
        ClaimWorkflow(MemberRepository(), BroadcastHelper(context), ClaimsRepository(), FeatureFlagStore(),
            Dispatchers.IO)
    }
}
