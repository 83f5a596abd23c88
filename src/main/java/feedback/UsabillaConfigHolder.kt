/*
 * Wraps the ConfigDataProvider whose config supplies UsabillaLauncher with its Usabilla app id.
 */
package feedback

import app.config.ConfigDataProvider

class UsabillaConfigHolder(@JvmField val localDataHandler: ConfigDataProvider)
