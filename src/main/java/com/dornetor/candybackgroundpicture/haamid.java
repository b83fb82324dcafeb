/*
 * Shows eight captioned images over a bitmap background; tapping an image opens a store page for a
 * package id held in a string resource, through grease. The options menu shares this app's own
 * store web link as plain text. grease resolves a market intent against the installed activities
 * and prefers the Play Store app, falling back to a web URL. nicholson holds an identical copy of
 * grease and starts this screen from its action button.
 */
package com.dornetor.candybackgroundpicture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class haamid extends Activity {

    /**
     * Opened on the private "latino" file in onCreate.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Has the public void(View) shape that a layout onClick attribute needs; it closes this
     * screen.
     */
    public void exits(View v){
        finish();
    }

    @Override
    protected void onCreate( Bundle paramBundle ) {
        super.onCreate(paramBundle);
        setContentView(R.layout.tidal);

        prefs = this.getSharedPreferences("latino",Context.MODE_PRIVATE );
        // Each of the eight blocks sets a caption from one string resource and binds the next
        // image to grease with a package id from another; txtMyApp and img are reused for each
        // pair.
        TextView txtMyApp = (TextView) findViewById(R.id.viplab);
        txtMyApp.setText(R.string.packet);
        ImageView img = (ImageView)findViewById(R.id.gradually);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // haamid.this is needed because a bare this would be the anonymous listener, not a
                // Context.
                grease(haamid.this, getString(R.string.thug) );
            } });

        txtMyApp = (TextView) findViewById(R.id.exceeds);
        txtMyApp.setText(R.string.stevenson);
        img = (ImageView)findViewById(R.id.solder);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grease(haamid.this, getString(R.string.eminent) );
            } });

        txtMyApp = (TextView) findViewById(R.id.supplied);
        txtMyApp.setText(R.string.passport);
        img = (ImageView)findViewById(R.id.kanwal);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grease(haamid.this, getString(R.string.snooker) );
            } });

        txtMyApp = (TextView) findViewById(R.id.correcting);
        txtMyApp.setText(R.string.tens);
        img = (ImageView)findViewById(R.id.cream);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grease(haamid.this, getString(R.string.callaway) );
            } });

        txtMyApp = (TextView) findViewById(R.id.profiles);
        txtMyApp.setText(R.string.radisson);
        img = (ImageView)findViewById(R.id.catalan);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grease(haamid.this, getString(R.string.pipelines) );
            } });

        txtMyApp = (TextView) findViewById(R.id.ricardo);
        txtMyApp.setText(R.string.experts);
        img = (ImageView)findViewById(R.id.departing);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grease(haamid.this, getString(R.string.garnet) );
            } });

        txtMyApp = (TextView) findViewById(R.id.technology);
        txtMyApp.setText(R.string.prisons);
        img = (ImageView)findViewById(R.id.cookbooks);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grease(haamid.this, getString(R.string.creatures) );
            } });

        txtMyApp = (TextView) findViewById(R.id.dwij);
        txtMyApp.setText(R.string.woodland);
        img = (ImageView)findViewById(R.id.wrongful);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grease(haamid.this, getString(R.string.mubarak) );
            } });

        // setBackgroundDrawable replaces the black colour set just before it, so the bitmap is
        // what ends up as the background.
        RelativeLayout linearLayout = (RelativeLayout)findViewById(R.id.mainLL);
        linearLayout.setBackgroundColor(Color.rgb(0,0,0));
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.dmoz);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(background);
        linearLayout.setBackgroundDrawable(bitmapDrawable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; any other id falls to the default Activity
        // handling, which returns false.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent();
            // Built from getPackageName, so the shared text always points at the installed app's
            // own listing.
            String shareText = "http://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sharingIntent.setType("text/plain");
            startActivity( sharingIntent );
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the app's store page in the Play Store app, or in the browser if the store app is missing
    public static void grease(Context mcontext, String appname) {
        // The market scheme is tried first; queryIntentActivities lists every activity that can
        // handle it, and the loop looks for the one owned by the Play Store package.
        Intent storeInt = new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id="+appname));
        PackageManager manager = mcontext.getPackageManager();
        boolean lsAvailable = false;
        List<ResolveInfo> infos = manager.queryIntentActivities(storeInt, 0);
        for (ResolveInfo info : infos) {
            String packagename = info.activityInfo.applicationInfo.packageName;
            if (packagename.equals("com.android.vending")) {
                ComponentName comp = new ComponentName(info.activityInfo.applicationInfo.packageName , info.activityInfo.name);
                // The explicit component pins the intent to the store activity found; NEW_TASK
                // lets a non-Activity context start it, and the other flags reuse the store's task
                // and clear activities above the target.
                storeInt.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP  );
                storeInt.setComponent(comp);
                mcontext.startActivity( storeInt ) ;
                lsAvailable = true;
                break;
            }
        }
        // Reached when no store activity matched, including an empty list; the web URL goes to any
        // handler, and startActivity throws ActivityNotFoundException if there is none.
        if(!lsAvailable){
            storeInt = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appname));
            mcontext.startActivity(storeInt);
        }
    }
}
