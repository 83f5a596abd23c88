/*
 * Gets the ConfigManager from UsabillaInternal, builds a database flow over its config store's
 * selectAll query, and passes each emission to a ConfigCollector. The call suspends until that
 * flow ends.
 */
package app.feedback

import app.remoteconfig.ConfigCollector
import app.remoteconfig.ConfigManager
import app.remoteconfig.db.ConfigQuery
import app.support.createDatabaseFlow
import com.usabilla.sdk.ixrarex.UsabillaInternal
import kotlinx.coroutines.CoroutineScope

internal class LoadConfigJob(
    private val usabillaInternal: UsabillaInternal
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Delegated property at index 9 of UsabillaInternal
        val configManager = usabillaInternal.m.get(UsabillaInternal.v[9]) as ConfigManager
        val configs = createDatabaseFlow(configManager.configStore.configs, ConfigQuery.selectAll)
        configs.collect(ConfigCollector(Je.x_2.a, configManager))
    }
}
