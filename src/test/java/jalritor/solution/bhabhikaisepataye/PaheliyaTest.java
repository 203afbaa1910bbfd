/*
 * Robolectric tests for the list screen Paheliya. Each test starts it through the manifest's
 * launcher intent, then checks the bundled titles and banner, an empty table, a database that
 * cannot be copied, the gift button and back. launch and pressBack are also used by
 * SinglestatuesTest to reach the detail screen. Each test gets its own application data, so a file
 * placed before launch is what DataBaseHelper finds.
 */
package jalritor.solution.bhabhikaisepataye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaheliyaTest {

    /** Starts the app as Android does: the manifest's launcher intent, under the Application Global. */
    static Paheliya launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Checks that the manifest's Application class is in effect, as it would be on a device.
        assertTrue(app instanceof Global);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Paheliya.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the list is filled and laid
        // out before the checks.
        return Robolectric.buildActivity(Paheliya.class, intent).setup().get();
    }

    static void pressBack(Activity activity) {
        // Both halves of the press are sent, because the platform's Activity acts on back at
        // key-up after tracking the key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startListsBundledTitlesInFileIdOrderBelowTheBanner() {
        Paheliya activity = launch();
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(12, lv.getAdapter().getCount());
        assertEquals("Paheli 1: The Key", lv.getAdapter().getItem(0));
        assertEquals("Paheli 12: The Secret", lv.getAdapter().getItem(11));
        // Exactly one view is expected in the banner container.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.AdContainer2)).getChildCount());
    }

    @Test
    public void emptyTableGivesEmptyList() {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("paheliya.db");
        // A database already at the copy target makes createDataBase skip the asset copy, so the
        // list reads this table, which has no rows.
        try (SQLiteDatabase empty = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            empty.execSQL("CREATE TABLE files (fileId INTEGER PRIMARY KEY, fileTitle TEXT, files TEXT)");
        }
        ListView lv = launch().findViewById(R.id.lv);
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test
    public void databaseThatCannotBeMadeEndsTheApp() throws Exception {
        // A file where the database folder belongs makes the copy fail.
        File dir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "databases");
        // delete removes an existing folder only if it is empty; either way createNewFile must
        // then put a plain file in its place.
        dir.delete();
        assertTrue(dir.createNewFile());
        // The failed copy surfaces as an Error thrown while the list screen is being created.
        Error error = assertThrows(Error.class, PaheliyaTest::launch);
        assertEquals("Unable to create database", error.getMessage());
    }

    @Test
    public void giftButtonOpensGiftActivity() {
        Paheliya activity = launch();
        activity.findViewById(R.id.gift3).performClick();
        Intent gift = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), gift.getComponent().getClassName());
        // The gift screen closes once its ad has been shown and hidden.
        assertTrue(Robolectric.buildActivity(GiftActivity.class, gift).setup().get().isFinishing());
    }

    @Test
    public void backFinishesTheList() {
        Paheliya activity = launch();
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
