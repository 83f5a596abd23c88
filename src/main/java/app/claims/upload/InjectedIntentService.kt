package app.claims.upload

import android.app.IntentService

/** An IntentService whose fields the DI graph fills (ClaimSubmissionService's base). */
@Suppress("DEPRECATION")
abstract class InjectedIntentService(name: String) : IntentService(name)
