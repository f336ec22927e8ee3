// Stand-in for the JXD QR scanner's CaptureActivity: there is no camera; it finishes at once, returning the code given in its starting intent (extra "code") under the result key "result", or cancelled with no data if none was given.
package com.syxrobot.jxdqrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** Starting-intent extra: the code this stand-in "scans". */
    public static final String EXTRA_CODE = "code";
    /** Result extra: the scanned text, as the caller reads it. */
    public static final String EXTRA_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT, code);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
