/*
 * Feeds a list widget with one sensor_list_item_layout row per SensorSiteBean, showing site name,
 * sensor name, newest value, update time and a colored status label. getView builds a fresh view
 * on each call, fills it from the bean at that position, and wires the history view to open
 * HistoryDataActivity with the sensor's id, name and type. showState chooses between two status
 * schemes, and timestampToString turns the second-based update time into a minute-precision
 * string.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelia.activity.HistoryDataActivity;
import com.caldelia.location.R;
import com.caldelia.location.bean.SensorSiteBean;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class SensorAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private Context activity;
    /**
     * The caller's list, read by reference on every getCount, getItem and getView call.
     */
    List<SensorSiteBean> datary;
    String[] dataArray;
    String type;

    public SensorAdapter(Context activity,
                         List<SensorSiteBean> datas) {
        this.activity = activity;
        this.datary = datas;
        mInflater = LayoutInflater.from(activity);  //LayoutInflater.from(activity)获取LayoutInflater 实例
    }


    public int getCount() {
        return datary.size();
    }

    public Object getItem(int position) {
        return datary.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflating with a null parent means no parent supplies layout params for the root of
        // sensor_list_item_layout.
        View v = mInflater.inflate(R.layout.sensor_list_item_layout, null);      //根据layout文件实例化view
        final SensorSiteBean data = datary.get(position);

        TextView title = (TextView) v.findViewById(R.id.title);
        TextView volue = (TextView) v.findViewById(R.id.volue);
        TextView time = (TextView) v.findViewById(R.id.tv_time);
        TextView status_tv = (TextView) v.findViewById(R.id.staus_tv);
        TextView value_tv = (TextView) v.findViewById(R.id.value_tv);

        TextView name = (TextView) v.findViewById(R.id.cgq_id);


        View history = v.findViewById(R.id.history);

        name.setText(data.getOreSiteName());
        // An update time of 0 shows an empty time instead of a formatted epoch date.
        if (data.getUpdateDate() == 0) {
            time.setText("");
        }else {
            time.setText(timestampToString(data.getUpdateDate()));
        }
        title.setText(data.getSensorName());
        // Sensor type 10 shows the newest value alone, while other types append the unit, for
        // example 23.5 and ℃ becoming 23.5℃.
        if (data.getSensorType() == 10) {
            volue.setText(data.getNewestData());
        } else {
            volue.setText(data.getNewestData() + data.getSensorUnit());
        }

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("---", data.getSensorId() + "===" + data.getSensorType());
                Intent intent = new Intent(activity, HistoryDataActivity.class);
                intent.putExtra("sensor_id", data.getSensorId());
                intent.putExtra("sensor_name", data.getSensorName());
                // sensor_type is sent as a String built by concatenation, so the receiver has to
                // read it as a String extra; sensor_id keeps whatever type getSensorId returns.
                intent.putExtra("sensor_type", "" + data.getSensorType());
                activity.startActivity(intent);

            }
        });


        // With showState 0, only state "6" sets the status label; every other state just sets the
        // value caption to 实测值. getState() must not be null here, because equals is called on it.
        if (data.getShowState() == 0) {
            if (data.getState().equals("6")) {

                // A site power value of 1 adds the 断电 note to the lost-contact label, and the
                // caption switches to 失联前 for the shown value.
                if (data.getSitePower() == 1) {
                    status_tv.setText("失联(断电)");
                } else {
                    status_tv.setText("失联");
                }

                status_tv.setTextColor(Color.RED);
                value_tv.setText("失联前");
            } else {
                value_tv.setText("实测值");
            }

        } else {
            // States "0" to "6" are checked independently; the codes are distinct, so at most one
            // branch matches, and a code outside this set sets no status text.
            if (data.getState().equals("0")) {
                status_tv.setText("正常");
                status_tv.setTextColor(Color.parseColor("#83d383"));
            }
            if (data.getState().equals("1")) {
                status_tv.setText("告警");
                status_tv.setTextColor(Color.BLUE);
            }
            if (data.getState().equals("2")) {
                status_tv.setText("提醒告警");
                status_tv.setTextColor(Color.parseColor("#EB8E55"));
            }
            if (data.getState().equals("3")) {
                status_tv.setText("重要告警");
                status_tv.setTextColor(Color.parseColor("#993333"));
            }
            if (data.getState().equals("4")) {
                status_tv.setText("紧急告警");
                status_tv.setTextColor(Color.RED);
            }
            if (data.getState().equals("5")) {
                status_tv.setText("预警未开启");
                status_tv.setTextColor(Color.BLACK);
            }

            if (data.getState().equals("6")) {

                if (data.getSitePower() == 1) {
                    status_tv.setText("失联(断电)");
                } else {
                    status_tv.setText("失联");
                }

                status_tv.setTextColor(Color.RED);
                value_tv.setText("失联前");
            }

        }


        return v;

    }

    /**
     * Multiplying by 1000L makes the product a long, so 1700000000 seconds becomes 1700000000000
     * milliseconds without int overflow; a null time throws on unboxing. The result uses the
     * device's default time zone.
     */
    public static String timestampToString(Integer time) {
        Timestamp ts = new Timestamp(time * 1000L);
        String tsStr = "";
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
