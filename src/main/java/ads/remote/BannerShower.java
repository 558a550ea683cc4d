/*
 * Contract for placing a banner into a given container inside an activity.
 */
package ads.remote;

import android.app.Activity;
import android.widget.LinearLayout;

public interface BannerShower  {


    void showBanner(Activity activity, LinearLayout container);

}
