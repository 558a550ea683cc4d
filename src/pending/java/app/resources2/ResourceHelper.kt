/*
 * Returns the AppConfig from AppConfig.getInstance() for any AnalyticsConfig receiver.
 */
package app.resources2

import config.AppConfig

fun AnalyticsConfig.instanceFor(): AppConfig {
    val appConfig = AppConfig.getInstance()
    return appConfig
}
