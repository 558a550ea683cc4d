/*
 * Contract for a notification source that takes revenue and an activity and supplies its display
 * parameters.
 */
package ads.remote;

import androidx.appcompat.app.AppCompatActivity;

public interface NotificationController  {


    void setRevenue(double revenue);

    void attachActivity(AppCompatActivity activity);

    StaticNotificationParams getNotificationParams();

}
