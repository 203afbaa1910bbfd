// Stand-in for the StartApp ad service, which is not available here: called members only.
// An ad loads at once, with no error; showing it reports it displayed, then hidden.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
    private Ad ad;

    public StartAppAd(Context context) {
    }

    public static void init(Context context, String devId, String appId) {
    }

    public static void showSlider(Activity activity) {
    }

    /**
     * Calls onReceiveAd at once on the caller's thread and never calls onFailedToReceiveAd,
     * whereas the real SDK fetches the ad over the network and reports later.
     */
    public void loadAd(AdEventListener listener) {
        ad = new Ad();
        listener.onReceiveAd(ad);
    }

    /**
     * Reports the ad displayed and then hidden straight away, whereas the real ad stays on screen
     * until the user closes it.
     */
    public void showAd(AdDisplayListener listener) {
        listener.adDisplayed(ad);
        listener.adHidden(ad);
    }

    public void onBackPressed() {
    }
}
