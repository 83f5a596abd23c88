package app.claims.setup

import android.content.Context
import app.claims.ClaimWorkflow
import javax.inject.Provider

class LazyClaimWorkflowHolder(val context: Context, private val workflowProvider: Provider<*>) {
    val workflow by lazy {
        // Built on first access and then reused; Kotlin's default lazy is synchronized, so
        // concurrent callers get the same instance.
        // The DI graph's claim workflow binding builds it from its repositories.
        workflowProvider.get() as ClaimWorkflow
    }
}
