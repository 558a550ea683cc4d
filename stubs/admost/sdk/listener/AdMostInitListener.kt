// Stand-in for the AdMost SDK's init callback (vendor repository, not served here).
package admost.sdk.listener

interface AdMostInitListener {
    fun onInitCompleted()
    fun onInitFailed(code: Int)
}
