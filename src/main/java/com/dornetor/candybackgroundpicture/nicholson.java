/*
 * Runs an exit screen whose look and buttons depend on counters and settings read from
 * preferences. onCreate loads those values into a horoscope and the count fields, picks an image,
 * and may hide the rate button, reveal a close button and start loading an interstitial through
 * InterstitialHelper. The action button sends the user to this app's store page, a developer page
 * or haamid, then finishes. The rate button may show the loaded interstitial and leaves finishing
 * to onResume. Counter increments are written with apply and mirrored in the fields.
 */
package com.dornetor.candybackgroundpicture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Exit and rating screen. Which buttons show, and whether an interstitial loads, depend on counters
 * stored in the preferences file named by R.string.passes.
 */
public class nicholson extends Activity {

    public Activity c;
    Button actionButton;
    Button rateButton;

    horoscope appState;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String thangadurai ;
    String fetish ;
    /**
     * Stays 0 until the rate button parses it from "runway"; onResume uses it to decide how many
     * resumes to allow.
     */
    long resumeLimit;
    /**
     * Counts onResume calls for this instance only; reset in onCreate and never stored.
     */
    long resumeCount;
    /**
     * The count fields cache the like-named long preferences at onCreate; only faakhir, armor,
     * confidence and tenders are incremented here, each both in prefs and in its field.
     */
    long lengthsCount;
    long confidenceCount;
    long statisticCount;
    long tendersCount;
    long electionsCount;
    long specifiesCount;
    long trophyCount;
    long complyingCount;
    long handlingCount;
    long armorCount;
    long faakhirCount;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate( Bundle paramBundle ) {
        super.onCreate(paramBundle);
        resumeCount = 0;

        appState = new horoscope();

        prefs = this.getSharedPreferences( getString(R.string.passes) , Context.MODE_PRIVATE);
        // String values default to null, but getAdUnitId(), getMode() and getActionTarget() are
        // dereferenced below, so those keys must be stored first.
        appState.setAdAppId( prefs.getString("scams", null ) );
        appState.setAdUnitId( prefs.getString("ganjan", null));
        appState.setOffended( prefs.getLong("offended", 0L ) );
        appState.setNights( prefs.getLong("nights", 0L ) );
        appState.setTire( prefs.getLong("tire", 0L ) );
        appState.setWeight( prefs.getLong("weight", 0L ) );
        appState.setAlgebra( prefs.getLong("algebra", 0L ));
        appState.setMode( prefs.getString("surgeons", null )) ;
        appState.setActionTarget( prefs.getString("fraudulent", null ) );
        appState.setDeveloperId( prefs.getString("payload", null ) );

        lengthsCount = prefs.getLong("lengths",0);
        confidenceCount = prefs.getLong("confidence",0);
        statisticCount = prefs.getLong("statistic",0);
        tendersCount = prefs.getLong("tenders",0);
        electionsCount = prefs.getLong("elections",0);
        specifiesCount = prefs.getLong("specifies",0);
        trophyCount = prefs.getLong("trophy",0);
        complyingCount = prefs.getLong("complying",0);
        handlingCount = prefs.getLong("handling",0);
        armorCount = prefs.getLong("armor",0);
        faakhirCount = prefs.getLong("faakhir",0);

        setContentView(R.layout.compact);

        actionButton = (Button) findViewById(R.id.audition);
        rateButton = (Button) findViewById(R.id.shravan);

        // The listeners get this activity, but they also read outer fields such as the counts and
        // prefs directly.
        actionButton.setOnClickListener(new ActionClickListener( this ) );
        rateButton.setOnClickListener(new RateClickListener( this ) );

        ImageView chimp = (ImageView) findViewById(R.id.rate_5star_img);
        Button closeButton = (Button) findViewById(R.id.reptiles);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this) );

        // The first-run look needs zero lengths and confidence, no earlier action click (armor),
        // and the close variant shown fewer than 3 times; otherwise the other image shows and the
        // buttons keep their layout.
        if( lengthsCount + confidenceCount == 0 && armorCount  < 1 && faakhirCount  < 3 ) {
            chimp.setImageResource(R.drawable.tuners);
            // && binds tighter than ||: the close variant shows either with no ad (nights 0 or
            // empty unit id) in "RATE" mode with elections above algebra, or when trophy plus
            // complying exceeds 10 and elections plus specifies exceeds 1. Example: trophy 6,
            // complying 5, elections 2 gives 11 > 10 and 2 > 1.
            if( (appState.getNights() == 0 || appState.getAdUnitId().equals("")) && (electionsCount > appState.getAlgebra() && appState.getMode().equals("RATE"))
                    ||  (trophyCount + complyingCount  > 10  && (electionsCount + specifiesCount) > 1 ) ){
                ((Button) findViewById(R.id.shravan)).setVisibility(View.GONE);
                Button act = (Button) findViewById(R.id.audition);
                // Clearing ALIGN_PARENT_RIGHT with 0 and adding CENTER_IN_PARENT moves the action
                // button to the middle once the rate button is gone.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)act.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT , 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT , RelativeLayout.TRUE);
                act.setLayoutParams(layoutParams);
                closeButton.setVisibility(View.VISIBLE);
                editor = prefs.edit();
                // The stored count is re-read, and the field is raised as well, so the ad check
                // below already sees faakhirCount > 0 in this same onCreate.
                editor.putLong("faakhir",prefs.getLong("faakhir",0) + 1 );
                editor.apply();
                faakhirCount = faakhirCount + 1 ;
            }
         } else {
            chimp.setImageResource(R.drawable.sentences);
        }

        TextView detailsTextView = ((TextView) findViewById(R.id.assets));
        // getString defaults to null here, which setText shows as empty text.
        detailsTextView.setText( prefs.getString("misc",null ));

        // Needs a non-empty ad unit id and non-zero weight, plus one of: nights > 0, the close
        // variant shown before, or "AD" mode with elections above algebra.
        if(!appState.getAdUnitId().equals("") && appState.getWeight() != 0 && ((appState.getNights() == 0 && (electionsCount > appState.getAlgebra() && appState.getMode().equals("AD"))) || appState.getNights() > 0 || faakhirCount > 0)){
            InterstitialHelper.setApplicationId( appState.getAdAppId() );
            InterstitialHelper.load( appState.getAdUnitId() , this );
        }
    }

    @Override
    protected void onDestroy() {
        InterstitialHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, so count 1 is the initial display. With resumeLimit 0
        // the screen finishes on the next resume (count 2), such as after returning from the
        // store; a non-zero limit lets it survive until count 3.
        resumeCount = resumeCount + 1;

        if (resumeLimit == 0){
            if( resumeCount > 1)
                finish();
        } else if ( resumeCount > 2)
            finish();
    }

    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        // Every result is passed straight to InterstitialHelper; this activity acts on none
        // itself.
        InterstitialHelper.onActivityResult( paramInt1, paramInt2, paramIntent  );
    }

    // Opens the app's store page in the Play Store app, or in the browser if the store app is missing
    public static void grease(Context mcontext, String appname) {
        // Matches haamid.grease exactly, so a change to one has to be copied to the other.
        Intent storeInt = new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id="+appname));
        PackageManager manager = mcontext.getPackageManager();
        boolean lsAvailable = false;
        List<ResolveInfo> infos = manager.queryIntentActivities(storeInt, 0);
        for (ResolveInfo info : infos) {
            String packagename = info.activityInfo.applicationInfo.packageName;
            if (packagename.equals("com.android.vending")) {
                ComponentName comp = new ComponentName(info.activityInfo.applicationInfo.packageName , info.activityInfo.name);
                storeInt.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP  );
                storeInt.setComponent(comp);
                mcontext.startActivity( storeInt ) ;
                lsAvailable = true;
                break;
            }
        }
        if(!lsAvailable){
            storeInt = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appname));
            mcontext.startActivity(storeInt);
        }
    }

    /**
     * Uses the same first-run test as onCreate, so the button's effect matches the image shown.
     */
    class ActionClickListener implements View.OnClickListener {
        final nicholson activity;
        ActionClickListener( nicholson mainActivity ) {
            this.activity = mainActivity;
        }
        @Override
        public void onClick(View view) {
            if( lengthsCount + confidenceCount == 0 && armorCount  < 1 && faakhirCount  < 3 ) {
                try {
                    // grease runs before armor is written, so if it throws
                    // ActivityNotFoundException the count stays unchanged and the activity just
                    // finishes.
                    grease (activity, activity.getPackageName());
                    editor = prefs.edit();
                    editor.putLong("armor", prefs.getLong("armor", 0) + 1);
                    editor.apply();
                    armorCount =    armorCount + 1 ;
                }
                catch (ActivityNotFoundException exActive) {
                    activity.finish();
                }
            } else if ((electionsCount + specifiesCount ) % 2 == 0 && appState.getActionTarget().toLowerCase().equals("both") || appState.getActionTarget().toLowerCase().equals("publisher") ){
                // This branch is taken for "publisher" in every case, but for "both" only when
                // elections plus specifies is even: 1 + 3 = 4 qualifies, while 1 + 2 = 3 falls
                // through to haamid.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + prefs.getString("payload", null )));
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                        Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException exActive) {
                    activity.finish();
                }
            } else {
                activity.startActivity(new Intent(activity, haamid.class));}
            // Runs after every branch, including after a caught exception, so the screen always
            // closes after an action click.
            activity.finish();
        }
    }

    class RateClickListener implements View.OnClickListener {
        final nicholson activity;
        RateClickListener( nicholson mainActivity ) {this.activity = mainActivity;}
        @Override
        public void onClick(View view) {
                // Reads "weight", "confidence", "nights" and "armor" fresh from prefs rather than
                // the cached fields. Needs weight above confidence, an ad condition, fewer than
                // 5 ads shown and no earlier action click.
                if ( activity.prefs.getLong("weight",0) > activity.prefs.getLong("confidence",0)  && (( activity.appState.getNights() == 0 && ( electionsCount > appState.getAlgebra() && appState.getMode().equals("AD") ) ) ||
                        ( activity.prefs.getLong("nights",0) > 0 || faakhirCount > 0 )) && InterstitialHelper.shownCount( activity ) < 5 && activity.prefs.getLong("armor",0) < 1 ){
                    if ( InterstitialHelper.isLoaded() && InterstitialHelper.shownCount( activity ) < 5 ) {
                        activity.editor = activity.prefs.edit();
                        // Both counts are written before the ad shows; since the rate check needs
                        // weight above confidence, a stored weight of 3 allows at most three such
                        // ads, starting from confidence 0.
                        activity.editor.putLong("confidence", activity.prefs.getLong("confidence",0) + 1 );
                        activity.editor.putLong("tenders", activity.prefs.getLong("tenders",0) + 1 );
                        activity.editor.apply();
                        activity.confidenceCount = activity.confidenceCount + 1 ;
                        activity.tendersCount += 1 ;
                        // The second comma-separated field of "runway" becomes resumeLimit; a
                        // value of 2 lets onResume keep the activity through one extra resume
                        // while the ad is up.
                        String[] resumeResults = activity.prefs.getString("runway","").split(",");
                        resumeLimit = Long.parseLong( resumeResults[1] );
                        InterstitialHelper.show(resumeLimit);
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
        }
    }

    /**
     * Only reachable in the close variant, because the button is otherwise left GONE.
     */
    class CloseClickListener implements View.OnClickListener {
        final nicholson activity;
        CloseClickListener( nicholson mainActivity ) {
            this.activity = mainActivity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
}
