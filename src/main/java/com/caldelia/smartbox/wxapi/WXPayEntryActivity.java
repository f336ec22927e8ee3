/*
 * Shows the pay_result layout under a translucent status bar and closes itself when the keppshop
 * view is clicked or Back is pressed. resultpay copies SPUtils.payresult once, when the activity
 * instance is created.
 */
package com.caldelia.smartbox.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    TextView keepshop;
    TextView payresult;
    int resultpay = SPUtils.payresult;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        init();
    }

    public void init(){

         findViewById(R.id.keppshop).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one delivered to this
        // reused activity.
        setIntent(intent);
    }



    private JSONObject getSuccesOrderBody(String uid, String orderidnum){

        // Builds a body with uid, an empty id and no_pay_code set to orderidnum; a JSONException
        // is only printed, and the object is returned as filled so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("id", "");
            jsonObject.put("no_pay_code", orderidnum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event is handled, by finishing; key repeats and other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
