/*
 * Identifies the Adapty profile with an app-generated user id until a stored flag records success.
 * It checks preferences for that flag, asks SubscribeManager for the current profile and, only
 * when the profile has no user id, reuses or creates an id saved under "UUID" and passes it to
 * Adapty.identify. The flag is written only after identify reports no error, so a failed attempt
 * runs again on the next call with the same saved id.
 */
package velnoza

import android.content.Context
import android.util.Log
import com.adapty.Adapty
import com.helper.ads.library.core.utils.CoreSharedPreferences
import java.lang.ref.WeakReference
import app.subscription.model.SubscribeResult
import paywall.ui.SubscribeManager

class AdaptyUserIdSetter(val context: Context) {
    /**
     * Held weakly, so once the context has been collected the call does nothing at all.
     */
    private val contextRef = WeakReference<Context?>(context)
    private val tag = "AdaptyUUIDChecker"
    private val prefKey = "KEY_ADAPTY_USER_ID_SETTED"

    // Identifies the Adapty user once, with a stored or newly generated id, when the profile has no user id yet.
    fun setUserIdIfNeeded() {
        contextRef.get()?.let { safeContext ->
            CoreSharedPreferences.tryInit(safeContext)
            val prefs = CoreSharedPreferences.pref
            // A null preferences instance takes the else branch too and logs the same message as
            // an existing flag.
            if (prefs != null && !prefs.contains(prefKey)) {
                Log.d(tag,"UserId will be setted")
                SubscribeManager
                    .getOrCreate()
                    .fetchUserInfo(safeContext) { result ->
                        Log.d(tag,"subscribemanager check result $result ")
                        when (result) {
                            is SubscribeResult.Success -> {
                                // A profile that already has a user id is left alone and the flag
                                // stays unset, so later calls fetch the profile again.
                                if (result.data.userId.isNullOrBlank()) {
                                    var profileUUID: String? = CoreSharedPreferences.pref?.getString("UUID", null)

                                    // Reusing the saved id keeps every retry on the same identity
                                    // instead of creating a new user each time.
                                    if (profileUUID.isNullOrEmpty()) {
                                        profileUUID = UuidGenerator.createUserId()
                                        CoreSharedPreferences.pref?.let { prefs ->
                                            prefs.edit()?.putString("UUID", profileUUID)?.apply()
                                        }
                                    }

                                    Adapty.identify(profileUUID) { error ->
                                        Log.d(tag,error?.message?:"Device ID ${profileUUID}")
                                        if (error == null) {
                                            CoreSharedPreferences.pref?.let {
                                                it.edit().putBoolean(prefKey,true).apply()
                                            }
                                        }
                                    }
                                }
                            }
                            is SubscribeResult.Error -> {
                                Log.d(tag, result.message ?: "Adapty Error On Request Profile")
                            }
                        }
                    }
            } else {
                Log.d(tag,"AlreadySetted UserId")
            }
        }
    }
}
