/*
 * Grid cells of PhotoActivity: each photo of the album, decoded from its file and scaled down,
 * with a check or uncheck image for its select flag. The activity flips the flags and calls
 * notifyDataSetChanged.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldelia.location.R;
import com.caldelia.location.bean.PhotoAibum;
import com.caldelia.location.bean.PhotoItem;

public class PhotoAdappter extends BaseAdapter {
    private LayoutInflater mInflater;
    private PhotoAibum aibum;

    public PhotoAdappter(Context context, PhotoAibum aibum) {
        mInflater = LayoutInflater.from(context);
        this.aibum = aibum;
    }

    @Override
    public int getCount() {
        // getCount, getItem and getView each call getBitList afresh, so the count always follows
        // the album list's current size.
        return aibum.getBitList().size();
    }

    @Override
    public Object getItem(int position) {
        return aibum.getBitList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is. Both image views are set on every call, so no earlier
        // photo or tick state carries over.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_photo_item, parent, false);
        }
        PhotoItem item = aibum.getBitList().get(position);
        // Decoding runs on the calling thread each time a cell is bound. If the file cannot be
        // decoded, decodeFile returns null and the cell shows no photo.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel in each dimension, so a 4000x3000 photo
        // decodes to 1000x750, about a sixteenth of the memory.
        options.inSampleSize = 4;
        ((ImageView) convertView.findViewById(R.id.iv_photo))
                .setImageBitmap(BitmapFactory.decodeFile(item.getPath(), options));
        ((ImageView) convertView.findViewById(R.id.iv_select))
                .setImageResource(item.isSelect() ? R.mipmap.image_check : R.mipmap.image_uncheck);
        return convertView;
    }
}
