// Stand-in for the feedback SDK's initialisation callback (see Pririmex.kt): the results by project.
package com.pririmex.digital

interface IPririmexProjectInitializationCallback {
    fun run(results: Map<String, InitializationResult>)
}
