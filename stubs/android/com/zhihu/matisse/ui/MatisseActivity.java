// Stand-in for Matisse's picker screen: returns at once the file named by system property "matisse.pick.path", or nothing (cancelled) if it is unset.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String PICK_PATH_PROPERTY = "matisse.pick.path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matisse shows a gallery for the user to pick from; this stub shows nothing and ignores
        // the maximum-count extra.
        String path = System.getProperty(PICK_PATH_PROPERTY);
        if (path == null || path.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(new File(path)));
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            Intent result = new Intent();
            result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
            result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
