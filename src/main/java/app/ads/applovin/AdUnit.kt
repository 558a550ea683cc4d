package app.ads.applovin

import ads.display.AdManager

/** The app's ad manager for one remote-config ad unit key, served by AppLovin MAX. */
class AdUnit(key: String) : AdManager(key, null) {
    /** MAX ids are opaque; any non-blank id, the config's placeholders included, goes to the SDK. */
    override fun isKeyValid(adUnit: String) = adUnit.isNotBlank()
}
