/*
 * Connects MessageDetailActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id with findRequiredViewAsType, which fails if a view is missing or has the wrong type; the
 * quoted string names the field in that error. unbind clears the target and every field, and may
 * run only once.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class MessageDetailActivity_ViewBinding implements Unbinder
{
  private MessageDetailActivity target;
  
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target)
  {
    // Uses the whole window content as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }
  
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source)
  {
    this.target = target;
    target.layout_title_bar_back_iv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back_iv, "field 'layout_title_bar_back_iv'", ImageView.class);
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'mSource'", TextView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_time'", TextView.class);
    target.mImg_corver = Utils.findRequiredViewAsType(source, R.id.img_corver, "field 'mImg_corver'", ImageView.class);
    target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTv_content'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    MessageDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.layout_title_bar_back_iv = null;
    target.layoutTitleBarTitleTv = null;
    target.mTitle = null;
    target.mSource = null;
    target.mTv_time = null;
    target.mImg_corver = null;
    target.mTv_content = null;
    target.imglist = null;
  }
}
