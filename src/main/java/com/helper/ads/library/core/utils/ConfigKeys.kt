/*
 * Carries four nullable ad keys across screens as a Parcelable. The fields are written and read
 * back in the same order, so any new field must be added at the same place in both. Naming the
 * companion CREATOR gives the class the static CREATOR field that Parcelable needs.
 */
package com.helper.ads.library.core.utils

import ads.remote.AdLoader
import android.os.Parcel
import android.os.Parcelable

/**
 * The remote-config enable keys that a module screen uses for its ads, handed from the host
 * screen in an intent extra under [CREATOR.extraKey]. The host's [AdLoader] is not parcelled: it
 * becomes the ad observer when the keys are made.
 */
class ConfigKeys(
    val bannerEnableKey: String?,
    val nativeEnableKey: String?,
    val interstitialEnableKey: String?,
    val rewardedEnableKey: String?,
    adLoader: AdLoader? = null,
) : Parcelable {

    init {
        // This is a side effect of construction. createFromParcel passes no loader, so
        // unparcelling on the receiving screen leaves the observer as it was.
        adLoader?.let { AdObserverHolder.setObserver(it) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerEnableKey)
        dest.writeString(nativeEnableKey)
        dest.writeString(interstitialEnableKey)
        dest.writeString(rewardedEnableKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigKeys> {
        fun extraKey(): String = "config_keys"

        override fun createFromParcel(source: Parcel) =
            ConfigKeys(source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ConfigKeys>(size)
    }
}
