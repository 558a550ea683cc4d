/*
 * Builds the network factory and the test-id provider by reflection from fixed class names. Each
 * one is built lazily on first use, and the same instance is handed out afterwards. get returns
 * the test-id provider, while getInstance and instance both return the factory.
 */
package ads.config

/**
 * Finds the ad network module on the class path: its factory and test-id provider are the @Keep
 * classes that this core loads by name, so the core needs no compile-time link to one network.
 */
object AdsConfigProvider {
    private const val FACTORY = "com.library.libraryapplovin.AppLovinAdFactory"
    private const val TEST_KEYS = "com.library.libraryapplovin.AppLovinTestKeys"

    /**
     * A missing class or a missing no-argument constructor throws on first access, not when the
     * app starts.
     */
    private val factory: AdFactoryBase by lazy { Class.forName(FACTORY).getDeclaredConstructor().newInstance() as AdFactoryBase }
    private val testIds: TestIdProvider by lazy { Class.forName(TEST_KEYS).getDeclaredConstructor().newInstance() as TestIdProvider }

    fun get(): TestIdProvider = testIds

    fun getInstance(): AdFactoryBase = factory

    fun instance(): AdFactoryBase = factory
}

/** Maps a real ad unit id to the network's test unit for debug builds. */
abstract class TestIdProvider {
    abstract fun getAppOpenTestId(realAdUnitId: String): String
    abstract fun getNativeTestId(realAdUnitId: String): String
    abstract fun getInterstitialTestId(realAdUnitId: String): String
    abstract fun getRewardedTestId(realAdUnitId: String): String
}
