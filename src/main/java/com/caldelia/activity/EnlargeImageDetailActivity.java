/*
 * Full-screen viewer for one image: it loads the URL passed in the Intent extra "imgurl" into a
 * zoomable PhotoView and closes when the image is tapped. It also skips the exit animation when
 * closing.
 */
package com.caldelia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldelia.location.R;

import uk.co.senab.photoview.PhotoView;

/**
 *  点击放大图片后显示的效果
 */
public class EnlargeImageDetailActivity extends Activity implements View.OnClickListener {
    PhotoView photoView;
    private String mCookie;
    private String imageUrl= "http://img3.imgtn.bdimg.com/it/u=4037180060,1570819241&fm=26&gp=0.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_detail_layout);
        photoView = (PhotoView) findViewById(R.id.photoview);
        // The field's initial value is always replaced here by the extra before anything is
        // loaded.
        imageUrl = getIntent().getStringExtra("imgurl");
        // FIT_CENTER scales the whole image to fit inside the view and keeps its proportions.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        initData(imageUrl);
        // A single tap on the image closes the viewer.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(String url) {
        Glide.with(this).load(url).into(photoView);
    }

    private void setListener() {
        photoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == photoView.getId()) {
            finish();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0,0 only while finishing removes the exit animation, so closing is instant.
        // Pausing for any other reason keeps the default transitions.
        if (isFinishing()) {
            overridePendingTransition(0,0);
        }
    }





}
