// Stand-in for the UC Union mediation ad service, which is not available here: called members only.
// A plain, empty View where the banner would show.
package com.ucweb.union.mediation;

import android.content.Context;
import android.view.View;

public class MediationAdView extends View {
    public MediationAdView(Context context) {
        super(context);
    }

    /**
     * Does nothing in this stub, so the view stays blank, whereas the real view fetches and shows
     * a banner.
     */
    public void loadAd(MediationAdRequest request) {
    }
}
