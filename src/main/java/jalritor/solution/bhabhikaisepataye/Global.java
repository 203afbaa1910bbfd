/*
 * Holds app-wide static settings: rate and more-apps links, an ad visibility flag that starts
 * true, and banner and interstitial ad unit ids.
 */
package jalritor.solution.bhabhikaisepataye;

import android.app.Application;

public class Global extends Application {
    public static String RATE_APP_LINK;
    public static String MORE_APP_LINK;
    public static boolean isAdVisible = true;

    /* Banner & interstitial ad unit ids */

    public static String BANNER_AD_PUB_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static String INTRESTITIAL_AD_PUB_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

}
