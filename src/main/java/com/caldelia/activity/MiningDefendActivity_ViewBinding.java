/*
 * Wires MiningDefendActivity to its layout. Each bound field is looked up by id, and the back
 * arrow, the link text and the head image also get click listeners that forward to onViewClicked.
 * The listeners are DebouncingOnClickListener, so a quick double tap is not delivered twice. The
 * three clickable views are kept in fields of their own because unbind must detach their listeners
 * after nulling the target's fields. unbind runs once and throws if called again.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class MiningDefendActivity_ViewBinding implements Unbinder
{
  private MiningDefendActivity target;
  /**
   * Held only so unbind can remove the listener; the target's own field for this view is cleared
   * separately.
   */
  private View backIvView;
  private View linkView;
  private View ivHeadView;
  
  public MiningDefendActivity_ViewBinding(MiningDefendActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }
  
  public MiningDefendActivity_ViewBinding(final MiningDefendActivity target, View source)
  {
    this.target = target;
    // findRequiredView followed by castView keeps the untyped View for the listener and for
    // backIvView, while still checking that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    this.backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // Passes the clicked view on, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    // The same local view is reused for each clickable id, so each one is stored in its own field
    // before view is reassigned.
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    this.linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutTitleBarRightIv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_iv, "field 'mLayoutTitleBarRightIv'", ImageView.class);
    target.mTitleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'mTitleTopLy'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mHightTv = Utils.findRequiredViewAsType(source, R.id.hightTv, "field 'mHightTv'", EditText.class);
    target.mJingdu = Utils.findRequiredViewAsType(source, R.id.jingdu, "field 'mJingdu'", EditText.class);
    target.mWeidu = Utils.findRequiredViewAsType(source, R.id.weidu, "field 'mWeidu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'headimg' and method 'onViewClicked'");
    target.headimg = Utils.castView(view, R.id.iv_head, "field 'headimg'", ImageView.class);
    this.ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mHeadimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'mHeadimg'", RelativeLayout.class);
  }
  
  @Override
  public void unbind()
  {
    MiningDefendActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a repeated unbind hits the check above even if clearing later fails.
    this.target = null;
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.link = null;
    target.mLayoutTitleBarRightIv = null;
    target.mTitleTopLy = null;
    target.mName = null;
    target.mAddress = null;
    target.mHightTv = null;
    target.mJingdu = null;
    target.mWeidu = null;
    target.headimg = null;
    target.mHeadimg = null;
    // Removing the listener drops the anonymous class that captured target, so the activity is no
    // longer reachable through the view.
    this.backIvView.setOnClickListener(null);
    this.backIvView = null;
    this.linkView.setOnClickListener(null);
    this.linkView = null;
    this.ivHeadView.setOnClickListener(null);
    this.ivHeadView = null;
  }
}
