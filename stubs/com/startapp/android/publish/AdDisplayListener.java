// Stand-in for the StartApp ad service, which is not available here: called members only.
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);
}
