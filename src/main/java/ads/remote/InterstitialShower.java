/*
 * Contract to show an interstitial for a key and remote ad data, then report a Boolean to
 * onCompleted.
 */
package ads.remote;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

public interface InterstitialShower  {


    void showAd(ComponentActivity ctx, Bundle remoteInterAdData, String key, Function1<Boolean, kotlin.Unit> onCompleted);

}
