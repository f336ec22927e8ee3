/*
 * Base RecyclerView adapter that creates one LayoutInflater from the context passed to its
 * constructor and hands it to subclasses through getInflater when they build view holders.
 */
package com.caldelia.location.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BasesAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private LayoutInflater mInflater;

    public BasesAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }
}
