// Stand-in for the StartApp ad service, which is not available here: called members only.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
