/*
 * Builds a sectioned list where header rows and data rows share one adapter. Header rows use the
 * item_find_head layout and are filled by convertHead from the item's secBean. Data rows unwrap
 * the item's partListBean and render it in the study (type 1) or ask (type 2) layout. The header's
 * string key picks a card or white background through getType, and each data row's tag key picks
 * its text color and tag drawable. Headers report taps on item_head and data rows on iv_play and
 * item_data, all as child clicks, so the hosting screen tells them apart by view id and position.
 */
package com.caldelia.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.entity.FindSectionMultipleItem;
import com.caldelia.entity.PartListBean;
import com.caldelia.location.R;

public class AdapterSectionMultipleItem extends BaseSectionMultiItemQuickAdapter<FindSectionMultipleItem, BaseViewHolder> {
   /**
    * One options object is reused for every cover load and applies a 10-pixel rounded-corner
    * transform.
    */
   private RequestOptions requestOptions = new RequestOptions()
           .transform(new RoundedCorners(10));

   public AdapterSectionMultipleItem() {
      // The first argument is the header layout, and null means no data until a list is set; the
      // type ids below must match the data items' item types.
      super(R.layout.item_find_head, null);
      addItemType(1, R.layout.item_find_study);
      addItemType(2, R.layout.item_find_ask);
   }

   @Override
   protected void convertHead(BaseViewHolder helper, FindSectionMultipleItem item) {
      helper.setText(R.id.tv_title, item.secBean.getTitle());
      helper.setText(R.id.tv_desc, item.secBean.getDesc());

      // item.header is the section key. For example, "dict" gives 2 and a white background, while
      // "study" gives 1 and the card drawable; an unknown key gives 0 and leaves the background
      // untouched.
      switch (getType(item.header)) {
         case 1:
            helper.itemView.setBackgroundResource(R.drawable.shape_item_head_find_bg);
            break;
         case 2:
            helper.itemView.setBackgroundResource(R.color.white);
            break;
         default:
            break;
      }

      helper.addOnClickListener(R.id.item_head);
   }

   @Override
   protected void convert(BaseViewHolder helper, FindSectionMultipleItem item) {
      // Data rows carry their content in partListBean rather than in the section item itself, so
      // every field below is read from it.
      PartListBean data = item.partListBean;
      Glide.with(helper.itemView)
              .load(data.getCovers().getFull())
              .apply(requestOptions)
              .into((ImageView) helper.getView(R.id.iv_cover));
      helper.setText(R.id.tv_title, data.getTitle());
      switch (helper.getItemViewType()) {
         case 1: {
            helper.setText(R.id.tv_desc, data.getDesc());
            helper.setText(R.id.tv_tag, data.getTypes().getValue());
            helper.setTextColor(R.id.tv_tag, getTypeColor(data.getTypes().getKey()));
            helper.setBackgroundRes(R.id.tv_tag, getTypeBg(data.getTypes().getKey()));
            helper.setText(R.id.tv_author, data.getAuthor());
            helper.setText(R.id.tv_play_count, "" + data.getBrowse());
            // The play icon is visible only when the item has audio attached.
            helper.setVisible(R.id.iv_play, data.getUseAudio() != null);
            break;
         }
         case 2: {
            helper.setText(R.id.tv_ask_count, data.getBrowse() + "人在问");
            break;
         }
         default:
            break;
      }
      // These registrations sit after the switch, so they are made for both row types, unlike
      // AdapterPartList, which registers iv_play only for type 1.
      helper.addOnClickListener(R.id.iv_play);
      helper.addOnClickListener(R.id.item_data);
   }

   /**
    * Header style for a section key: 1 = card background, 2 = plain white, 0 = unchanged.
    */
   private int getType(String type) {
      // Groups section keys into header styles: "matter" and "dict" share the white style, and a
      // null key throws NullPointerException.
      switch (type) {
         case "study":
         case "text":
         case "classic":
            return 1;
         case "matter":
         case "dict":
            return 2;
         default:
            return 0;
      }
   }

   /**
    * @param type 类型标签颜色
    */
   private int getTypeColor(String type) {
      // Resolves the tag color against mContext; keys outside the four known ones give 0, a fully
      // transparent color.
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
      // Picks the tag's background drawable; unknown keys give 0, which clears the tag background.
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
