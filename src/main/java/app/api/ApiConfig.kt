/*
 * Reads the backend base URL from the ai.api.base_url system property, else a local default.
 */
package app.api

/**
 * Where the assistant backend lives. The address is a setting (the "ai.api.base_url" system
 * property); unset, it is this machine, where the backend stand-in listens.
 */
object ApiConfig {
    fun getBaseUrl(): String = System.getProperty("ai.api.base_url", "http://127.0.0.1:8787/")
}
