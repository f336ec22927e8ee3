/*
 * HomeActivity's photo entry: opens the system camera as soon as the screen starts and shows the
 * picture it returns (the camera's "data" thumbnail). A tap on the picture takes another; leaving
 * the camera without a picture closes the screen when none has been taken yet.
 */
package com.caldelia.location.mvp.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.ToastUtils;

public class TakePhotoActivity extends BaseSimpleActivity {
    /**
     * Matched in onActivityResult so that results of any other request are ignored.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    private ImageView photo;
    /**
     * Set once a picture has been shown; it decides whether a cancelled or empty capture closes
     * the screen.
     */
    private boolean taken;

    @Override
    protected int getResouseId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText("拍照");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photo = findViewById(R.id.iv_photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity was recreated, so the camera is opened automatically
        // only on a fresh start.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    private void takePhoto() {
        try {
            // No output location is passed, so the camera returns a small bitmap in the result's
            // "data" extra instead of writing a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            // If no app handles the capture intent, the toast is the only effect and the screen
            // stays open.
            ToastUtils.showToast(this, "没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // Each step is checked because a cancelled capture can come back with no intent or no
        // extras, and the extra must be a Bitmap before the cast.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
            taken = true;
        } else if (!taken) {
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
