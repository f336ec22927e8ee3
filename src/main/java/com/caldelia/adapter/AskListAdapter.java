/*
 * Shows one row per sensor with its name, last update time, newest reading and a colored status
 * label derived from the row's state code. How the status is shown depends on showState: when it
 * is 0, only the offline and normal states are labelled; otherwise each known state code gets its
 * own text and color. Two callbacks, set after construction, receive taps on a row's yujing_set
 * and history views together with the row's adapter position.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;
import com.caldelia.location.bean.SensorDataBean;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class AskListAdapter extends RecyclerView.Adapter<AskListAdapter.ViewHolder>
{	
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * The list is held by reference, so the caller's later changes show up only after it notifies
	 * the adapter.
	 */
	private List<SensorDataBean.RowsBean> mDatas;
	/**
	 * Both listeners stay null until their setters run; taps made before that are ignored.
	 */
	private OnItemClickListener mClickListener;
	private HistoryClickListener mHistoryClickListener;
	
	public interface OnItemClickListener{
		void onItemClick(View view,int position);
	}
	
	public interface HistoryClickListener{
		void onItemClick(View view,int position);
	}
	
	public AskListAdapter(Context context,List<SensorDataBean.RowsBean> mDatas)
	{
		this.mContext = context;
		this.mDatas = mDatas;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getItemCount()
	{
		return mDatas.size();
	}
	
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int i)
	{
		viewHolder.title.setText(mDatas.get(i).getSensorName());
		// updateDate is a numeric string of seconds. "0" or a null value blanks the time, and a
		// non-numeric string makes Integer.valueOf throw
		// NumberFormatException.
		if(mDatas.get(i).getUpdateDate()!=null){
			if(Integer.valueOf(mDatas.get(i).getUpdateDate())==0){
				viewHolder.tvTime.setText("");
			}else {
				viewHolder.tvTime.setText(timestampToString(Integer.valueOf(mDatas.get(i).getUpdateDate())));
			}
		}else {
			viewHolder.tvTime.setText("");
		}
		viewHolder.volue.setText( mDatas.get(i).getNewestDataText());
		viewHolder.staus.setText("");
		// With showState 0, only state "6" (offline, or power cut when sitePower is 1) and state
		// "0" change the label; every other code gets the measured-value caption and leaves the
		// label blank.
		if(mDatas.get(i).getShowState()==0){
			if(mDatas.get(i).getState().equals("6")){
				if(mDatas.get(i).getSitePower()==1){
					viewHolder.staus.setText("断电");
				}else{
					viewHolder.staus.setText("离线");
				}
				viewHolder.staus.setTextColor(Color.RED);
				viewHolder.value_tv.setText("离线前");
			}else {
				viewHolder.value_tv.setText("实测值");
			}
			// In this mode, state "0" clears the label text but still sets its green color.
			if(mDatas.get(i).getState().equals("0")){
				viewHolder.staus.setText("");
				viewHolder.staus.setTextColor(Color.parseColor("#83d383"));
			}
		}else {
			// Each state code is compared in turn. Because the codes differ, at most one of these
			// blocks fires, and codes with no block, such as "7", leave the label blank.
			if(mDatas.get(i).getState().equals("-1")){
				viewHolder.staus.setText("未更新");
				viewHolder.staus.setTextColor(Color.parseColor("#83d383"));
			}

			if(mDatas.get(i).getState().equals("0")){
				viewHolder.staus.setText("正常");
				viewHolder.staus.setTextColor(Color.parseColor("#83d383"));
			}

			if(mDatas.get(i).getState().equals("1")){
				viewHolder.staus.setText("告警");
				viewHolder.staus.setTextColor(Color.BLUE);
			}
			if(mDatas.get(i).getState().equals("2")){
				viewHolder.staus.setText("提醒告警");
				viewHolder.staus.setTextColor(Color.parseColor("#EB8E55"));
			}
			if(mDatas.get(i).getState().equals("3")){
				viewHolder.staus.setText("重要告警");
				viewHolder.staus.setTextColor(Color.parseColor("#993333"));
			}
			
			if(mDatas.get(i).getState().equals("4")){
				viewHolder.staus.setText("紧急告警");
				viewHolder.staus.setTextColor(Color.RED);
			}

			if(mDatas.get(i).getState().equals("5")){
				viewHolder.staus.setText("预警未开启");
				viewHolder.staus.setTextColor(Color.parseColor("#666666"));
			}
			// This check also sets the caption for every state that is not offline, so any code
			// other than "6" gets the measured-value caption.
			if(mDatas.get(i).getState().equals("6")){

				if(mDatas.get(i).getSitePower()==1){
					viewHolder.staus.setText("断电");
				}else{
					viewHolder.staus.setText("离线");
				}
				viewHolder.staus.setTextColor(Color.RED);
				viewHolder.value_tv.setText("离线前");
			}else {
				viewHolder.value_tv.setText("实测值");
			}
			if(mDatas.get(i).getState().equals("9")){
				viewHolder.staus.setText("偏大");
				viewHolder.staus.setTextColor(Color.parseColor("#FB7C00"));
			}
			if(mDatas.get(i).getState().equals("10")){
				viewHolder.staus.setText("偏小");
				viewHolder.staus.setTextColor(Color.parseColor("#FB7C00"));
			}
			if(mDatas.get(i).getState().equals("12")){
				viewHolder.staus.setText("偏大告警");
				viewHolder.staus.setTextColor(Color.RED);
			}
			if(mDatas.get(i).getState().equals("13")){
				viewHolder.staus.setText("偏小告警");
				viewHolder.staus.setTextColor(Color.RED);
			}
		}

	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		// Inflated with attachToRoot false so that the RecyclerView itself adds the row to its
		// parent.
		View view = inflater.inflate(R.layout.ask_list_item_layout, viewGroup, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}
	
	/**
	 * Non-static, so its click handlers read the adapter's current listener fields at tap time
	 * rather than at bind time.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvTime;
		TextView title;
		TextView tvEndTime;
		TextView staus;
		TextView yujing_set;
		TextView sensor_id;
		TextView volue;
		TextView value_tv;
		public ViewHolder(View itemView) {
			super(itemView);
			tvTime = itemView.findViewById(R.id.tv_time);
			title = itemView.findViewById(R.id.title);
			tvEndTime = itemView.findViewById(R.id.tv_end_time);
			staus = itemView.findViewById(R.id.staus_tv);
			yujing_set = itemView.findViewById(R.id.yujing_set);
			sensor_id = itemView.findViewById(R.id.cgq_id);
			volue = itemView.findViewById(R.id.volue);
			value_tv = itemView.findViewById(R.id.value_tv);
			itemView.findViewById(R.id.yujing_set).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 if (mClickListener != null) {  
				            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the
				            // row is being removed, so listeners may receive -1.
				            mClickListener.onItemClick(v, getAdapterPosition());  
				        }
				}
			});
			itemView.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mHistoryClickListener != null) {
						mHistoryClickListener.onItemClick(v, getAdapterPosition());
					}
				}
			});
		}
		
	}
	
	public void setOnItemClickListener(OnItemClickListener listener){
		this.mClickListener = listener;  
    }
	
	public void setHistoryClickListener(HistoryClickListener listener){
		this.mHistoryClickListener = listener;
	} 
	
	 public static String timestampToString(Integer time) {  
	        // Casting to long before multiplying keeps values such as 1,700,000,000 seconds from
	        // overflowing int, since times 1000 far exceeds 2,147,483,647.
	        long temp = (long) time * 1000;  
	        Timestamp ts = new Timestamp(temp);  
	        String tsStr = "";  
	        // Formats in the device's default time zone and locale; the format call is wrapped so
	        // that any failure returns the empty string.
	        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");  
	        try {  
	            tsStr = dateFormat.format(ts);  
	            System.out.println(tsStr);  
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }  
	        return tsStr;  
	    } 
	 
	 @Override  
	    public long getItemId(int position) {  
	        // Item ids equal positions, so they identify slots rather than sensors and change when
	        // rows move.
	        return position;  
	    }  
}
