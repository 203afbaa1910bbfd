/*
 * Robolectric tests for the detail screen singlestatues. The screen is always reached by tapping a
 * row of the launched list, so it gets the same intent the list sends. The tests check the shown
 * title and text with their fade or slide animation, arrow paging with wrap-around at both ends,
 * when ads are received while paging and on closing, and the gift button. Ads are counted from
 * debug log lines starting with "Ad received", after two seconds of main looper time so that
 * delayed ad loads have run.
 */
package jalritor.solution.bhabhikaisepataye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SinglestatuesTest {

    /** Taps row pos of the list screen and builds the detail screen it asks for. */
    private static ActivityController<singlestatues> tap(int pos) {
        Paheliya list = PaheliyaTest.launch();
        ListView lv = list.findViewById(R.id.lv);
        // With a null view, the list's item click listener still receives pos as both position and
        // id.
        lv.performItemClick(null, pos, pos);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(singlestatues.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(singlestatues.class, intent);
    }

    private static singlestatues open(int pos) {
        return tap(pos).setup().get();
    }

    private static int adsReceived() {
        idle(2);
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.DEBUG && item.msg.startsWith("Ad received")) {
                count++;
            }
        }
        // Clearing the log makes each call count only the ads received since the previous call.
        ShadowLog.clear();
        return count;
    }

    private static void idle(int seconds) {
        // idleFor advances the main looper's clock and runs whatever falls due, so posted delays
        // complete without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String title(singlestatues activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    private static TextView text(singlestatues activity) {
        return activity.findViewById(R.id.textView11);
    }

    @Test
    public void tappingARowOpensThatEntryFadingIn() {
        // Created only: once shown, Robolectric runs the fade to its end at once.
        singlestatues activity = tap(2).create().get();
        assertEquals("Paheli 3: The Candle", title(activity));
        assertEquals("Tall when young, short when old. Answer: a candle.", text(activity).getText().toString());
        assertTrue(text(activity).getAnimation() instanceof AlphaAnimation);
    }

    /** From start, one arrow step shows the given entry sliding in; a second step shows wrapped. */
    private static void assertPaging(int start, int arrow, String title, String text, String wrapped) {
        singlestatues activity = open(start);
        activity.findViewById(arrow).performClick();
        assertEquals(title, title(activity));
        assertEquals(text, text(activity).getText().toString());
        assertTrue(text(activity).getAnimation() instanceof TranslateAnimation);
        activity.findViewById(arrow).performClick();
        assertEquals(wrapped, title(activity));
    }

    @Test
    public void rightArrowShowsNextAndWrapsToFirst() {
        // Position 10 holds Paheli 11, so one step right reaches the last index, 11, and a second
        // step wraps to index 0.
        assertPaging(10, R.id.ar, "Paheli 12: The Secret", "Share it and it is gone. Answer: a secret.",
                "Paheli 1: The Key");
    }

    @Test
    public void leftArrowShowsPreviousAndWrapsToLast() {
        // Position 1 holds Paheli 2, so one step left reaches index 0, and a second step wraps to
        // index 11.
        assertPaging(1, R.id.al, "Paheli 1: The Key", "It has keys but opens no lock. Answer: a keyboard.",
                "Paheli 12: The Secret");
    }

    /** Steps with the arrow and returns the positions at which an ad was received. */
    private static List<Integer> adPositions(int start, int arrow, int steps) {
        singlestatues activity = open(start);
        assertEquals(2, adsReceived()); // the list's start ad and this screen's, 2 s after creation
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < steps; i++) {
            activity.findViewById(arrow).performClick();
            // adsReceived idles two seconds after every click, so an ad from this step is counted
            // here and not at a later step.
            if (adsReceived() > 0) {
                // position is the screen's own field, the 0-based index shown after the step.
                positions.add(activity.position);
            }
        }
        return positions;
    }

    @Test
    public void adEveryFourthStepInEachDirectionNeverWhilePending() {
        // Right from index 2, ads come at steps 4, 8 and 13, showing indexes 6, 10 and 3. Left
        // from index 10, they come at steps 4, 8 and 14, showing indexes 6, 2 and 8.
        assertEquals(Arrays.asList(6, 10, 3), adPositions(2, R.id.ar, 13));
        assertEquals(Arrays.asList(6, 2, 8), adPositions(10, R.id.al, 14));
        // Eight quick steps reach two ad positions, but the second comes while the first is pending.
        singlestatues activity = open(0);
        // Drains the start ads of the list and of this screen, so only ads from paging are
        // counted.
        adsReceived();
        for (int i = 0; i < 8; i++) {
            activity.findViewById(R.id.ar).performClick();
        }
        assertEquals(1, adsReceived());
    }

    @Test
    public void backButtonAndSystemBackCloseWithAnAd() {
        // Each way of closing is tried on a freshly opened screen whose start ads were drained
        // first, so the single ad counted comes from the close.
        singlestatues activity = open(0);
        adsReceived();
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, adsReceived());

        activity = open(0);
        adsReceived();
        // Goes through real key events, so the system back path is tested and not only the
        // button's click handler.
        PaheliyaTest.pressBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1, adsReceived());
    }

    @Test
    public void giftButtonOpensGiftActivity() {
        singlestatues activity = open(0);
        activity.findViewById(R.id.gift3).performClick();
        Intent gift = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), gift.getComponent().getClassName());
    }
}
