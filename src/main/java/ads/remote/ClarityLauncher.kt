/*
 * Passes an ad id to setAdjustAdId on a new instance of a class loaded by name through reflection,
 * so there is no compile-time dependency on that class.
 */
package ads.remote

object ClarityLauncher {

    fun getClassLoader(): ClassLoader? {
        return ClarityLauncher::class.java.classLoader
    }

    fun setAdjustAdIdReflectively(adId: String) {
        try {
            val clazz = getClassLoader()?.loadClass("com.library.ads.libraryclarity.ClarityManager")
            val instance = clazz?.getDeclaredConstructor()?.newInstance() ?: return
            val method = instance.javaClass.getDeclaredMethod("setAdjustAdId", String::class.java)
            method.invoke(instance, adId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
