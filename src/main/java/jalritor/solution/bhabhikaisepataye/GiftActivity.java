/*
 * Shows one StartApp ad and then closes. onCreate initializes the SDK with the ids from string
 * resources and requests an ad. It shows the ad as soon as it arrives and finishes the activity
 * when the ad is hidden or fails to load. No layout is set, so nothing of this screen remains once
 * the ad is gone.
 */
package jalritor.solution.bhabhikaisepataye;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

/**
 * Gift screen: shows an ad and closes when the ad is hidden or fails to load.
 */
public class GiftActivity extends Activity {
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppAd.init(this, getString(R.string.startapp_dev_id),
                getString(R.string.startapp_app_id));
        startAppAd.loadAd(new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd(new AdDisplayListener() {

                    @Override
                    public void adHidden(Ad ad) {
                        finish();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                finish();
            }
        });
    }
}
