/*
 * Shows the photos of one album in a grid and lets the user toggle each photo's selection. The
 * album arrives as the "aibum" intent extra, and its items' select flags are the single source of
 * truth. chooseNum starts as the number of items already selected, then each tap flips one flag,
 * adjusts the count, updates the counter text and refreshes the adapter, which reads the same
 * PhotoAibum. deleteImage removes a picture by file path, through MediaStore when the path is
 * indexed there and through the file system otherwise.
 */
package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.adapter.PhotoAdappter;
import com.caldelia.location.bean.PhotoAibum;

import java.io.File;

/**
 * 相册选择
 */
public class PhotoActivity extends Activity {
    private GridView gv;
    private PhotoAdappter adapter;
    private TextView tv;
    private PhotoAibum aibum;
    /**
     * Kept equal to the number of items in the album whose select flag is true.
     */
    private int chooseNum = 0; //选择的图片数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoalbum_gridview);
        tv = (TextView) findViewById(R.id.photo_album_chooseNum);
        // The activity must be started with extras holding "aibum"; getExtras() is dereferenced
        // directly.
        aibum = (PhotoAibum) getIntent().getExtras().get("aibum");
        for (int i = 0; i < aibum.getBitList().size(); i++) {
            if (aibum.getBitList().get(i).isSelect()) {
                chooseNum++;
            }
        }
        gv = (GridView) findViewById(R.id.photo_gridview);
        adapter = new PhotoAdappter(this, aibum);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(gvItemClickListener);

        tv.setText(chooseNum + "");
    }

    private AdapterView.OnItemClickListener gvItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Flips the tapped item's flag and keeps the count in step. For example, with 3
            // selected, tapping a selected photo unselects it and shows 2.
            if (aibum.getBitList().get(position).isSelect()) {
                aibum.getBitList().get(position).setSelect(false);
                chooseNum--;
            } else {
                aibum.getBitList().get(position).setSelect(true);
                chooseNum++;
            }
            tv.setText(chooseNum + "");
            //通知适配器刷新
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 删除图片
     */
    private boolean deleteImage(String imgPath) {
        ContentResolver resolver = getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String where = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = {imgPath};
        Cursor cursor = MediaStore.Images.Media.query(resolver, uri, new String[]{MediaStore.Images.Media._ID},
                where, selectionArgs, null);
        boolean result = false;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            System.out.println("--deleteImage--uri:" + contentUri);
            int count = getContentResolver().delete(contentUri, null, null);
            result = count == 1;
        } else {
            File file = new File(imgPath);
            result = file.delete();
        }
        if (cursor != null) {
            cursor.close();
        }
        System.out.println("--deleteImage--imgPath:" + imgPath + "--result:" + result);
        return result;
    }
}
