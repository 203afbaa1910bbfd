// Stand-in for the UC Union mediation ad service, which is not available here: called members only.
package com.ucweb.union.mediation;

import android.content.Context;

public class MediationInterstitial {
    public MediationInterstitial(Context context) {
    }

    /**
     * Does nothing in this stub, whereas the real interstitial fetches an ad.
     */
    public void loadAd(MediationAdRequest request) {
    }
}
