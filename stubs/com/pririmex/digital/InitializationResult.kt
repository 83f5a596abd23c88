// Stand-in for the feedback SDK's result of one project's initialisation (see Pririmex.kt).
package com.pririmex.digital

class InitializationResult(val success: Boolean)
