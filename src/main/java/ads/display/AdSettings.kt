/*
 * A process-wide ad setting held in a singleton object.
 */
package ads.display

object AdSettings {
    /** Set by an app that picks its ad unit ids itself; null uses the ids from remote config. */
    var adUnitResolver: ((String) -> String)? = null
}
