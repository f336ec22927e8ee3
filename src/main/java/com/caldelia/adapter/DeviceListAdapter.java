/*
 * Backs a list of sensor devices: for each row it inflates a device_list_item view and fills the
 * name, latest value, update time and icon from the matching RowsBean. It then picks a status
 * label and color from the row's state code and showState. Clicks on a row's showline view go,
 * with the row position, to the DataClickListener given through setDataClickListener.
 * timestampToString turns epoch seconds into the minute-precision time text.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.entity.SensorDeviceBean;
import com.caldelia.location.R;
import com.squareup.picasso.Picasso;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Rows in display order, held by reference and read on every getCount and getView call, so the
     * list must not be null.
     */
    private List<SensorDeviceBean.RowsBean> mDatas;
    private LayoutInflater inflater;

    private HistoryClickListener mHistoryClickListener;
    /**
     * Read when a click happens, so setting or replacing it also affects rows already built.
     */
    private DataClickListener mdataClickListener;


    public interface HistoryClickListener {
        void onItemClick(View view, int position);
    }

    public void setHistoryClickListener(HistoryClickListener mHistoryClickListener) {
        this.mHistoryClickListener = mHistoryClickListener;
    }

    public interface DataClickListener {
        void onItemClick(View view, int position);
    }

    public void setDataClickListener(DataClickListener mdataClickListener) {
        this.mdataClickListener = mdataClickListener;
    }

    public DeviceListAdapter(Context context, List<SensorDeviceBean.RowsBean> list) {
        this.mContext = context;
        this.mDatas = list;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a device if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call, so any field not set below keeps the value
        // from the layout.
        final View rowView = LayoutInflater.from(mContext).inflate(R.layout.device_list_item, null);

        ImageView logo = (ImageView) rowView.findViewById(R.id.imglogo);
        TextView name = (TextView) rowView.findViewById(R.id.name);
        TextView staus = (TextView) rowView.findViewById(R.id.staus_tv);
        TextView value_tv = (TextView) rowView.findViewById(R.id.value_tv);
        TextView timeTv = (TextView) rowView.findViewById(R.id.time);
        TextView volue = (TextView) rowView.findViewById(R.id.volue);
        volue.setText(mDatas.get(position).getNewestData());
        // dataUpdateTime is a numeric string of epoch seconds. null leaves the time view as
        // inflated, "0" is shown as empty text, and a non-numeric string makes Integer.valueOf
        // throw. For example "1700000000" goes to timestampToString and becomes a yyyy-MM-dd HH:mm
        // string.
        if (mDatas.get(position).getDataUpdateTime() != null) {
            if (Integer.valueOf(mDatas.get(position).getDataUpdateTime()) == 0) {
                timeTv.setText("");
            } else {
                timeTv.setText(timestampToString(Integer.valueOf(mDatas.get(position).getDataUpdateTime())));
            }

        }
        // Picasso loads the icon asynchronously and only when a URL is present; otherwise the
        // ImageView keeps its layout image.
        if (mDatas.get(position).getIcon() != null) {
            Picasso.with(mContext).load(mDatas.get(position).getIcon()).into(logo);
        }

        // 设置数据的监听事件
        rowView.findViewById(R.id.showline).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // position is the final parameter captured when this row view was built. Because
                // rows are rebuilt on each getView, it matches the list index used for that build.
                if (mdataClickListener != null) {
                    mdataClickListener.onItemClick(v, position);
                }
            }
        });

        name.setText(mDatas.get(position).getName());

        // showState 0 gives the reduced display: only state "6" and state "0" change the status
        // text, and any other code keeps the layout's default status. getState must be non-null
        // since equals is called on it.
        if (mDatas.get(position).getShowState()==0){
            // In state "6", sitePower == 1 selects 断电 and any other value selects 离线. The value
            // caption depends only on whether the state is "6": 离线前 there, 实测值 otherwise.
            if (mDatas.get(position).getState().equals("6")) {
                if (mDatas.get(position).getSitePower() == 1) {
                    staus.setText("断电");
                } else {
                    staus.setText("离线");
                }
                staus.setTextColor(Color.RED);
                value_tv.setText("离线前");
            }else{
                value_tv.setText("实测值");
            }
            // This runs after the "6" check, but the two codes cannot both match, so their order
            // does not change the result.
            if (mDatas.get(position).getState().equals("0")) {
                staus.setText("");
                staus.setTextColor(Color.parseColor("#83d383"));
            }
        }else{
            // The full display uses independent ifs over distinct strings, so at most one matches.
            // Codes other than -1 to 6, 9, 10, 12 and 13 leave the status as inflated. For example
            // state "3" yields 重要告警 in #993333, and the caption falls to 实测值 because the state is
            // not "6".
            if (mDatas.get(position).getState().equals("-1")) {
                staus.setText("未更新");
                staus.setTextColor(Color.parseColor("#83d383"));
            }
            if (mDatas.get(position).getState().equals("0")) {
                staus.setText("正常");
                staus.setTextColor(Color.parseColor("#83d383"));
            }
            if (mDatas.get(position).getState().equals("1")) {
                staus.setText("告警");
                staus.setTextColor(Color.BLUE);
            }
            if (mDatas.get(position).getState().equals("2")) {
                staus.setText("提醒告警");
                staus.setTextColor(Color.parseColor("#EB8E55"));
            }
            if (mDatas.get(position).getState().equals("3")) {
                staus.setText("重要告警");
                staus.setTextColor(Color.parseColor("#993333"));
            }
            if (mDatas.get(position).getState().equals("4")) {
                staus.setText("紧急告警");
                staus.setTextColor(Color.RED);
            }
            if (mDatas.get(position).getState().equals("5")) {
                staus.setText("预警未开启");
                staus.setTextColor(Color.parseColor("#666666"));
            }
            // This is the same offline handling as in the reduced branch, and the only place in
            // this branch where the value caption is chosen.
            if (mDatas.get(position).getState().equals("6")) {
                if (mDatas.get(position).getSitePower() == 1) {
                    staus.setText("断电");
                } else {
                    staus.setText("离线");
                }
                staus.setTextColor(Color.RED);
                value_tv.setText("离线前");
            }else{
                value_tv.setText("实测值");
            }
            if (mDatas.get(position).getState().equals("9")) {
                staus.setText("偏大");
                staus.setTextColor(Color.parseColor("#FB7C00"));
            }
            if (mDatas.get(position).getState().equals("10")) {
                staus.setText("偏小");
                staus.setTextColor(Color.parseColor("#FB7C00"));
            }
            if (mDatas.get(position).getState().equals("12")) {
                staus.setText("偏大告警");
                staus.setTextColor(Color.RED);
            }
            if (mDatas.get(position).getState().equals("13")) {
                staus.setText("偏小告警");
                staus.setTextColor(Color.RED);
            }
        }

        return rowView;

    }
    /**
     * Converts epoch seconds to a "yyyy-MM-dd HH:mm" string in the default time zone and prints it
     * to standard output. If formatting throws, the exception is printed and the empty string is
     * returned. time must be non-null because it is unboxed.
     */
    public static String timestampToString(Integer time){
        //int转long时，先进行转型再进行计算，否则会是计算结束后在转型
        long temp = (long)time * 1000;
        // For 1,700,000,000 seconds the product is 1,700,000,000,000 ms, far above the int limit
        // of 2,147,483,647, which is why the long cast comes first.
        Timestamp ts = new Timestamp(temp);
        String tsStr = "";
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;

    }

}
