/*
 * Shows a full-screen, untitled placeholder with a centred white notice and waits for the delay
 * passed in the "ali" long extra. It then returns RESULT_OK with an empty "result" extra and
 * finishes. onCreate does all the work, and the countdown timer's onFinish is the only place the
 * result is set.
 */
package com.dornetor.candybackgroundpicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class apparajito extends Activity {

    Bundle extras;
    long waitMillis;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        // Without extras the delay is 0; getLong also yields 0 when the key is absent, so a caller
        // that passes no delay gets its result as soon as the timer finishes.
        extras = getIntent().getExtras();
        if (extras == null)
            waitMillis = 0;
        else
            waitMillis = extras.getLong("ali");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before setContentView or it throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        RelativeLayout localLayout = new RelativeLayout(this);
        TextView localTextView = new TextView(this);
        localLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // WRAP_CONTENT params plus CENTER_IN_PARENT keep the text at its own size in the middle of
        // the full-screen layout.
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        localTextView.setText("Please wait, ad is loading...");
        localTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        localTextView.setTextColor(Color.WHITE);
        localLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        localLayout.addView(localTextView, localLayoutParams);
        setContentView(localLayout);

        // Wait the requested time, then hand an empty result back to the caller
        new CountDownTimer(waitMillis,  waitMillis) {
            // The interval equals the whole delay, so onTick has nothing to report and stays
            // empty; only onFinish matters.
            @Override
            public void onFinish() {
                Intent i = new Intent();
                i.putExtra( "result" , ""  );
                setResult(Activity.RESULT_OK, i);
                apparajito.this.finish();
            }
            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
}
