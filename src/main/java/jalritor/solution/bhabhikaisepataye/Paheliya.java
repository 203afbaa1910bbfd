/*
 * Lists titles read from the bundled SQLite database and opens singlestatues for the tapped entry,
 * passing both the title and text arrays with the position. onCreate sets up StartApp, a UC
 * mediation banner and interstitial, and the database, then copies both columns into arrays. The
 * showing flag is shared by onCreate, onItemClick and showAdRunnable, so only one delayed StartApp
 * ad request is pending at a time.
 */
package jalritor.solution.bhabhikaisepataye;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.ucweb.union.mediation.MediationAdRequest;
import com.ucweb.union.mediation.MediationAdRequestException;
import com.ucweb.union.mediation.MediationAdView;
import com.ucweb.union.mediation.MediationInterstitial;

import java.io.IOException;

public class Paheliya extends Activity implements
        AdapterView.OnItemClickListener {
    String[] uv = {};
    LazyAdapter adapter;
    /**
     * Body texts from the files column. Index i here and in arths belongs to the same row, because
     * both queries sort by fileId.
     */
    String[] statues;
    String[] arths;
    /**
     * Set true before showAdRunnable is posted and cleared at the end of its run, so repeated
     * triggers are ignored while one is pending.
     */
    boolean showing;
    private StartAppAd startAppAd = new StartAppAd(this);
    MediationInterstitial mInterstitial;
    MediationAdView mAdView;
    MediationAdRequest mAdRequest;
    MediationAdView mAdView1;
    MediationAdRequest mAdRequest1;
    String TAG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Initializes StartApp with ids from string resources before showSlider and showAdRunnable
        // use startAppAd.
        StartAppAd.init(this, getString(R.string.startapp_dev_id),
                getString(R.string.startapp_app_id));
        setContentView(R.layout.activity_main);

        StartAppAd.showSlider(Paheliya.this);
        // On a fresh instance showing is false, so an ad is always scheduled 1000 ms after
        // creation.
        if (!showing) {
            showing = true;
            Handler handler = new Handler();
            handler.postDelayed(showAdRunnable, 1000);
        }
        LinearLayout AdContainer = (LinearLayout) findViewById(R.id.AdContainer2);
        mInterstitial = new MediationInterstitial(Paheliya.this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The interstitial request is nested inside this try, so any exception from the banner
        // setup skips it too, and that exception is swallowed.
        try {
            mAdRequest = MediationAdRequest.build(getResources().getString(R.string.UC_BANNER));
            mAdView = new MediationAdView(Paheliya.this);
            mAdView.loadAd(mAdRequest);
            AdContainer.addView(mAdView, params);
            // Startup Loading framework requests
            try {
                // Reuses mAdRequest for the interstitial. The banner has already been handed its
                // own request.
                mAdRequest = MediationAdRequest.build(getResources().getString(R.string.UC_INT));
                mInterstitial.loadAd(mAdRequest);
            } catch (MediationAdRequestException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        Button giftButton = (Button) findViewById(R.id.gift3);
        giftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Paheliya.this, GiftActivity.class);
                startActivity(intent);

            }
        });
        ListView lv = (ListView) findViewById(R.id.lv);

        DataBaseHelper myDbHelper = new DataBaseHelper(this);

        // A failed copy or creation is fatal, because the IOException is rethrown as an Error. A
        // failed open below is only printed and execution continues.
        try {

            myDbHelper.createDataBase();

        } catch (IOException ioe) {

            throw new Error("Unable to create database");

        }

        try {

            myDbHelper.openDataBase();

        } catch (SQLException sqle) {

            sqle.printStackTrace();

        }

        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        Cursor cur1 = db
                .rawQuery("SELECT files FROM files ORDER BY fileId ASC;",
                        null);
        // The array is sized from getCount and the loop reads exactly that many rows. An empty
        // table therefore gives empty arrays, and the result of moveToFirst is never needed.
        String[] finalstatues = new String[cur1.getCount()];
        cur1.moveToFirst();
        for (int i = 0; i < finalstatues.length; i++) {
            finalstatues[i] = cur1.getString(0);
            cur1.moveToNext();
        }
        cur1.close();
        statues = finalstatues;

        // Sorted the same way as the first query, so each title lines up with its text. For
        // fileIds 1, 2 and 3, index 0 holds row 1 in both arrays.
        Cursor cur2 = db.rawQuery(
                "SELECT fileTitle FROM files ORDER BY fileId ASC;", null);
        String[] finalarth = new String[cur2.getCount()];
        cur2.moveToFirst();
        for (int i = 0; i < finalarth.length; i++) {
            finalarth[i] = cur2.getString(0);
            cur2.moveToNext();
        }
        arths = finalarth;

        // ------- Array Adapter for loading adapter to ListView --------
        adapter = new LazyAdapter(Paheliya.this, arths);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(this);

        cur2.moveToPosition(0);
        cur2.close();
        // Both arrays are already copied out of the cursors, so the cursors and the helper can be
        // closed before the list is used.
        myDbHelper.close();
    }

    /**
     * Loads a StartApp ad and shows it from onReceiveAd. The listeners only log. Because showing
     * is reset after the 200 ms pause and not inside the callbacks, it is cleared whatever the
     * load outcome.
     */
    private Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {

            startAppAd.loadAd(new AdEventListener() {

                @Override
                public void onReceiveAd(Ad ad) {
                    Log.d(TAG, "Ad received " + ad.getErrorMessage());

                    startAppAd.showAd(new AdDisplayListener() {

                        @Override
                        public void adHidden(Ad ad) {
                            Log.d(TAG, "Ad hidden " + ad.getErrorMessage());
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                            Log.d(TAG, "Ad displayed " + ad.getErrorMessage());
                        }
                    });
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.d(TAG, "Ad not received " + ad.getErrorMessage());
                }
            });
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            showing = false;
        }
    };

    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

        if (!showing) {
            showing = true;
            Handler handler = new Handler();
            handler.postDelayed(showAdRunnable, 50);
        }
        Intent intent = new Intent(this, singlestatues.class);

        intent.putExtra("finalstatues", statues);
        intent.putExtra("finalarth", arths);
        intent.putExtra("pos", pos);

        startActivity(intent);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
    }
}
