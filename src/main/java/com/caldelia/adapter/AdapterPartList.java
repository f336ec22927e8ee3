/*
 * Binds PartListBean rows into a RecyclerView with two layouts chosen by each item's type. Type 1
 * shows a study card with tag, author, browse count and an optional play button, and type 2 shows
 * an ask card with a browse count. Every row loads a rounded cover through Glide and sets the
 * title before the type-specific fields. The two private lookups turn the item's type key into the
 * tag's text color and background drawable.
 */
package com.caldelia.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.entity.PartListBean;
import com.caldelia.location.R;

public class AdapterPartList extends BaseMultiItemQuickAdapter<PartListBean, BaseViewHolder> {
   /**
    * Shared by every row, so each Glide load rounds the cover's corners by 10 pixels.
    */
   private RequestOptions requestOptions = new RequestOptions()
           .transform(new RoundedCorners(10));

   public AdapterPartList() {
      // Passing null starts the adapter with no data; the type numbers registered below must match
      // the item type values read back through getItemViewType in convert.
      super(null);
      addItemType(1, R.layout.item_find_study);
      addItemType(2, R.layout.item_find_ask);
   }

   @Override
   protected void convert(BaseViewHolder helper, PartListBean item) {
      Glide.with(helper.itemView)
              .load(item.getCovers().getFull())
              .apply(requestOptions)
              .into((ImageView) helper.getView(R.id.iv_cover));
      helper.setText(R.id.tv_title, item.getTitle());

      switch (helper.getItemViewType()) {
         case 1: {
            helper.setText(R.id.tv_desc, item.getDesc());
            helper.setText(R.id.tv_tag, item.getTypes().getValue());
            helper.setTextColor(R.id.tv_tag, getTypeColor(item.getTypes().getKey()));
            helper.setBackgroundRes(R.id.tv_tag, getTypeBg(item.getTypes().getKey()));
            helper.setText(R.id.tv_author, item.getAuthor());
            helper.setText(R.id.tv_play_count, "" + item.getBrowse());
            // The play button shows only when the item carries audio; it is registered as a child
            // click, so taps reach the adapter's child-click listener with this row's position.
            helper.setVisible(R.id.iv_play, item.getUseAudio() != null);
            helper.addOnClickListener(R.id.iv_play);
            break;
         }
         case 2: {
            helper.setText(R.id.tv_ask_count, item.getBrowse() + "人在问");
            break;
         }
         default:
            break;
      }
   }

   /**
    * @param type 类型标签颜色
    */
   private int getTypeColor(String type) {
      // Maps a tag key to a resolved color int; any other key returns 0, a fully transparent
      // color, and a null key throws NullPointerException from the string switch.
      switch (type) {
         case "study":
            return ContextCompat.getColor(mContext, R.color.study_color);
         case "text":
            return ContextCompat.getColor(mContext, R.color.text_color);
         case "dict":
            return ContextCompat.getColor(mContext, R.color.dict_color);
         case "classic":
            return ContextCompat.getColor(mContext, R.color.classic_color);
      }
      return 0;
   }

   /**
    * @param type 类型标签背景
    */
   private int getTypeBg(String type) {
      // Returns a drawable resource id for the tag key, or 0 for unknown keys, which
      // setBackgroundRes treats as no background.
      switch (type) {
         case "study":
            return R.drawable.shape_item_study_tag_bg;
         case "text":
            return R.drawable.shape_item_text_tag_bg;
         case "dict":
            return R.drawable.shape_item_dict_tag_bg;
         case "classic":
            return R.drawable.shape_item_classic_tag_bg;
      }
      return 0;
   }
}
