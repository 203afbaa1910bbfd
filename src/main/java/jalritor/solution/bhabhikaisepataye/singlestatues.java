/*
 * Shows one title and text picked by position from the arrays that Paheliya passes in the Intent.
 * The left and right arrows step through the entries with wrap-around and animate the text. lt and
 * rt mark the positions four steps away that trigger the next ad. showAdRunnable and the showing
 * flag work as in Paheliya: one pending ad at a time, with the flag cleared after the run.
 */
package jalritor.solution.bhabhikaisepataye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class singlestatues extends Activity implements View.OnClickListener {

    TextView tv, title;
    Button btnBack, giftButton;
    String shayri;
    String[] statues;
    String[] arths;
    String currentTitle;
    String currentText;
    ImageView sms, copy, share, left, right,fb;
    String text;
    /**
     * lt and rt hold the positions at which the next ad fires when moving left or right.
     */
    int lt, position, rt;
    Animation animfade, fade;
    boolean showing;
    String TAG;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StartAppAd.init(this, getString(R.string.startapp_dev_id),
                getString(R.string.startapp_app_id));
        setContentView(R.layout.single);

        StartAppAd.showSlider(singlestatues.this);

        // showing starts false on a new instance, so an ad is always scheduled 2000 ms after
        // opening.
        if (!showing) {
            showing = true;
            Handler handler = new Handler();
            handler.postDelayed(showAdRunnable, 2000);
        }

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The ad is posted before finish. The delay runs on a Handler bound to the main
                // looper.
                if (!showing) {
                    showing = true;
                    Handler handler = new Handler();
                    handler.postDelayed(showAdRunnable, 500);
                }
                finish();
            }
        });
        giftButton = (Button) findViewById(R.id.gift3);
        giftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!showing) {
                    showing = true;
                    Handler handler = new Handler();
                    handler.postDelayed(showAdRunnable, 500);
                }
                Intent intent = new Intent(singlestatues.this,
                        GiftActivity.class);
                startActivity(intent);
            }
        });

        tv = (TextView) findViewById(R.id.textView11);
        title = (TextView) findViewById(R.id.title);
        Intent i = getIntent();
        // Requires the finalstatues, finalarth and pos extras. pos must be a valid index into both
        // arrays.
        statues = i.getExtras().getStringArray("finalstatues");
        arths = i.getExtras().getStringArray("finalarth");
        position = i.getExtras().getInt("pos");
        // The first ad fires four steps away in either direction. Opening at 10 gives lt 6 and rt
        // 14.
        lt = position - 4;
        rt = position + 4;
        currentTitle = arths[position];
        currentText = statues[position];
        tv.setText(currentText);
        animfade = AnimationUtils.loadAnimation(this, R.anim.fadein);
        tv.startAnimation(animfade);
        title.setText(currentTitle);
        left = (ImageView) findViewById(R.id.al);
        right = (ImageView) findViewById(R.id.ar);
        left.setOnClickListener(this);
        right.setOnClickListener(this);

    }

    /**
     * A separate copy of Paheliya's ad runnable, with its own showing flag for this activity.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.al:
                // Wraps from the first entry to the last. For length 10, position becomes 10 and
                // then 9 after the decrement, and lt becomes 6, so the ad fires after three more
                // left steps.
                if (position == 0) {
                    position = statues.length;
                    lt = statues.length - 4;
                }
                --position;
                currentTitle = arths[position];
                currentText = statues[position];
                tv.setText(currentText);
                fade = AnimationUtils.loadAnimation(this, R.anim.moveleft);
                tv.startAnimation(fade);
                title.setText(currentTitle);

                // When the step lands on lt, an ad is scheduled if none is pending and lt moves
                // four further left. From 10, steps 9, 8, 7, 6 fire at 6 and set lt to 2.
                if (lt == position) {
                    if (lt < 0) {
                        lt = 0;
                    }
                    if (!showing) {
                        showing = true;
                        Handler handler = new Handler();
                        handler.postDelayed(showAdRunnable, 500);
                    }
                    lt = lt - 4;
                }
                break;
            case R.id.ar:
                // Wraps from the last entry to the first. position becomes -1 and then 0, and rt
                // becomes 3, so the ad fires on the fourth right step.
                if (position == statues.length - 1) {
                    position = -1;
                    rt = position + 4;
                }
                ++position;
                currentTitle = arths[position];
                currentText = statues[position];
                tv.setText(currentText);
                fade = AnimationUtils.loadAnimation(this, R.anim.moveright);
                tv.startAnimation(fade);
                title.setText(currentTitle);
                // Landing on rt schedules an ad if none is pending, and rt moves four further
                // right. From 10 the ad fires at 14, then at 18.
                if (rt == position) {
                    if (!showing) {
                        showing = true;
                        Handler handler = new Handler();
                        handler.postDelayed(showAdRunnable, 500);
                    }
                    rt = rt + 4;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is posted before the default back handling finishes the activity.
        if (!showing) {
            showing = true;
            Handler handler = new Handler();
            handler.postDelayed(showAdRunnable, 500);
        }
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
