/*
 * Backs a list of spray valves. Each row shows the valve name, a progress ring from its schedule,
 * a remaining-time or state label, and an on/off image driven by a parallel list of "0"/"1"
 * strings seeded from each valve's state. Tapping the image opens one of two dialogs. If the valve
 * is off, a bottom dialog picks a duration through a seek bar or a preset grid, and both write the
 * shared c_times field in seconds. If it is on, a centered dialog asks to confirm closing.
 * Confirming posts a JSON command for the device; once the device accepts it, the row is marked
 * opened or closed locally and refreshed.
 */
package com.caldelia.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.CarDateTimeBean;
import com.caldelia.entity.ModelEntry;
import com.caldelia.entity.PenlinDetailBean;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.view.CircleProgressBar;
import com.caldelia.location.publicview.MyGridView;
import com.caldelia.location.util.ToastUtils;
import com.caldelia.view.LoadingDialog;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValvesAdapter extends BaseAdapter {

    /**
     * The caller's own list object is kept, so the setTime calls below change the caller's valve
     * entries too.
     */
    private List<PenlinDetailBean.ValvesBean> list;

    private LayoutInflater inflater;

    private Activity mContext;

    /**
     * Chosen open duration in seconds. It is shared by the seek bar, the preset grid and the
     * confirm button of the open dialog, and reset to 0 every time that dialog opens.
     */
    int c_times=0;

    /**
     * Sent as "deviceId" at the top level of every open and close request.
     */
    String deviceId;

    /**
     * These three lists get one empty string per valve in the constructor and are only handed out
     * by the getters near the end of the class.
     */
    private List<String> list_name;

    private List<String> list_id;

    private List<String> list_type;

    private List<PenlinDetailBean.OperationsBean> staus_list;

    /**
     * One entry per valve: "0" shows the off image and opens the duration dialog on tap, while any
     * other value shows the on image and opens the close confirmation. It is rewritten to "1" or
     * "0" after each command, so the image follows local actions.
     */
    private List<String> list_off_on;

    public ValvesAdapter(Activity context, List<PenlinDetailBean.ValvesBean> datas ,List<PenlinDetailBean.OperationsBean> operations, String deviceIds){
        mContext=context;
        list = datas;
        deviceId=deviceIds;
        list_name=new ArrayList<>();
        list_id=new ArrayList<>();
        list_type=new ArrayList<>();
        list_off_on=new ArrayList<>();
        list_name.clear();
        list_id.clear();
        list_type.clear();
        list_off_on.clear();
        // The parallel lists are sized to datas once and never resized here, so rows indexed by
        // position must stay within the length datas had at construction.
        for (int i = 0; i < datas.size(); i++) {
            list_name.add("");
            list_id.add("");
            list_type.add("");
            // Converts the numeric state to text, e.g. state 0 becomes "0" and state 1 becomes
            // "1".
            list_off_on.add(datas.get(i).getState()+"");
        }

        staus_list=operations;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int positionit, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored, so each listener
        // below captures only this row's views and positionit.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pen_lin_item, null);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView staus = (TextView) view.findViewById(R.id.staus);
        TextView sy_time = (TextView) view.findViewById(R.id.sy_time);
        ImageView open_the_off = (ImageView) view.findViewById(R.id.open_the_off);

        if (list_off_on.get(positionit).equals("0")){
            open_the_off.setImageResource(R.mipmap.pl_off);
        }else {
            open_the_off.setImageResource(R.mipmap.pl_on);
        }

        CircleProgressBar circleProgressBar = (CircleProgressBar) view.findViewById(R.id.circleProgressBar);


        // A schedule of -1 hides the ring. Otherwise the first argument scales 0–100 to 0–360 and
        // truncates, e.g. 25 gives 90 with the label "25%".
        if (list.get(positionit).getSchedule() == -1){
            circleProgressBar.setVisibility(View.GONE);
        }else {
            circleProgressBar.update(Double.valueOf(list.get(positionit).getSchedule()*3.6).intValue(),list.get(positionit).getSchedule()+"%");
        }

        // Negative times are status codes: -1 means no spraying, -2 spraying, -3 opened and -4
        // closed. Any other value is treated as seconds and shown divided by 60 as minutes
        // remaining.
        if (list.get(positionit).getTime() == -1){
            sy_time.setText("无喷淋");
        }else if (list.get(positionit).getTime() == -2){
            sy_time.setText("正在喷淋");
        }else if (list.get(positionit).getTime() == -3){
            sy_time.setText("已开启");
        }else if (list.get(positionit).getTime() == -4){
            sy_time.setText("已关闭");
        }else {
            sy_time.setText("剩余"+list.get(positionit).getTime()/60+"分钟");
        }


            time.setText(list.get(positionit).getName());



        open_the_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time rather than at bind time, so the dialog chosen
                // matches the latest local toggle.
                if (list_off_on.get(positionit).equals("0")){
                    // Starting from 0 means the confirm button refuses to send until the user
                    // touches the seek bar or a preset.
                    c_times=0;
                    View viewget = mContext.getLayoutInflater().inflate(R.layout.choice_time_view, null,
                            false);
                    final Dialog dialog = new Dialog(mContext, R.style.MyBottomTransparent);
                    dialog.setContentView(viewget, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.getWindow().setGravity(Gravity.BOTTOM);

                    // The dialog's window is stretched to the screen width.
                    Display display = mContext.getWindow().getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

                    p.width = display.getWidth();

                    dialog.getWindow().setAttributes(p);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();


                    SeekBar progress =  viewget.findViewById(R.id.progress);//拖动条
                    TextView time_tv =  viewget.findViewById(R.id.time_tv);//时长文字

                    progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        //拖动条停止拖动时调用
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            Log.e("------------","停止滑动！");
                        }

                        //拖动条开始拖动时调用
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            Log.e("------------","开始滑动！");
                        }

                        //拖动条进度改变时调用
                        public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
                            time_tv.setText(Integer.toString(progress)+"分钟");
                            // The seek bar value is in minutes and is stored in seconds, e.g. 4
                            // becomes 240. Dragging back to 0 sets c_times to 0 again.
                            c_times=progress*60;
                        }
                    });


                    TextView choice_title=viewget.findViewById(R.id.choice_title);
                    choice_title.setText("请选择开启时长");


                    MyGridView gride=viewget.findViewById(R.id.gride);
                    // The presets carry only labels, and the click handler below maps each label
                    // back to seconds by exact text. A label changed here must also change there,
                    // or clicking it leaves c_times unchanged.
                    final List<CarDateTimeBean.RowsBean> arraydata = new ArrayList<>();
                    arraydata.clear();
                    CarDateTimeBean.RowsBean bean1 = new CarDateTimeBean.RowsBean();
                    bean1.setRecordTime("1分钟");
                    arraydata.add(bean1);
                    CarDateTimeBean.RowsBean bean2 = new CarDateTimeBean.RowsBean();
                    bean2.setRecordTime("2分钟");
                    arraydata.add(bean2);
                    CarDateTimeBean.RowsBean bean3 = new CarDateTimeBean.RowsBean();
                    bean3.setRecordTime("3分钟");
                    arraydata.add(bean3);
                    CarDateTimeBean.RowsBean bean4 = new CarDateTimeBean.RowsBean();
                    bean4.setRecordTime("5分钟");
                    arraydata.add(bean4);

                    final ChoiceTimeAdapter recycleAdapter = new ChoiceTimeAdapter(mContext, arraydata);
                    gride.setAdapter(recycleAdapter);
                    gride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A preset click overwrites any seek bar value and a later drag
                            // overwrites the preset, so whichever control was used last decides
                            // what is sent.
                            if (arraydata.get(position).getRecordTime().equals("1分钟")){
                                c_times=60;
                            }
                            if (arraydata.get(position).getRecordTime().equals("2分钟")){
                                c_times=120;
                            }
                            if (arraydata.get(position).getRecordTime().equals("3分钟")){
                                c_times=180;
                            }
                            if (arraydata.get(position).getRecordTime().equals("5分钟")){
                                c_times=300;
                            }
                            // Tells the grid adapter which cell to highlight, then redraws the
                            // grid to show it.
                            recycleAdapter.ChoicePosition(position);
                            recycleAdapter.notifyDataSetChanged();
                        }
                    });

                    TextView btn_cancel =viewget.findViewById(R.id.btn_cancel);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    View sure =viewget.findViewById(R.id.sure);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stops the request while neither control has set a nonzero duration,
                            // and keeps the dialog open.
                            if (c_times==0){
                                ToastUtils.showToast(mContext,"开启时长不能为0分钟");
                                return;
                            }


                            // Builds {"deviceId": id, "params": [{"id": valve id, "time": seconds,
                            // "type": 4}]}. Type 4 is used for opening here and type 2 for closing
                            // below. A JSONException is only printed, so the request is still sent
                            // with whatever was put.
                            JSONArray array = new JSONArray();
                            JSONObject obj = new JSONObject();
                            try{
                                obj.put("id",list.get(positionit).getId() );
                                obj.put("time",c_times );
                                obj.put("type",4 );
                                array.put(obj);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }


                            JSONObject obj_all = new JSONObject();
                            try{
                                obj_all.put("deviceId",deviceId);
                                obj_all.put("params",array );
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), obj_all.toString());
                            Log.e("json数据==",obj_all.toString());

                            // The loading dialog is dismissed in both onSuccess and onError.
                            LoadingDialog.show(mContext,"请稍后...",true);
                            // The call result goes through handleResultAsync, and bindLifecycle
                            // ties the subscription to the activity's lifecycle.
                            NetWorkManager.getInstance().getService().penlin_control_up(body)
                                    .compose(RxUtil.handleResultAsync())
                                    .as(bindLifecycle())
                                    .subscribe(new ErrorHandleSubscriber<ModelEntry>() {
                                        @Override
                                        public void onSuccess(ModelEntry coversBean) {
                                            LoadingDialog.dismiss(mContext);
                                            Toast.makeText(mContext,"已开启喷淋",Toast.LENGTH_SHORT).show();
                                            // Only an accepted command switches the row to opened
                                            // (-3, "已开启", on image). Rebinding every row from
                                            // list and list_off_on refreshes the views from this
                                            // data rather than from the direct setImageResource call.
                                            list.get(positionit).setTime(-3);
                                            open_the_off.setImageResource(R.mipmap.pl_on);
                                            list_off_on.set(positionit,"1");
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // super.onError runs the shared error handling first,
                                            // including clearing stored login data when the server
                                            // code is "2".
                                            super.onError(e);
                                            LoadingDialog.dismiss(mContext);
                                            ToastUtils.showToast(mContext,e.getMessage());
                                        }
                                    });

                            dialog.dismiss();

                        }
                    });




                }else {
                    // The valve is on, so instead of a duration picker a centered confirmation
                    // dialog asks whether to close it.
                    View viewget = mContext.getLayoutInflater().inflate(R.layout.dialog_layout, null);
                    final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
                    dialog.setContentView(viewget, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();



                    TextView title=viewget.findViewById(R.id.phone);
                    title.setText("是否关闭当前喷淋");

                    viewget.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    viewget.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.e("json数据==",list.get(positionit).getId()+"");

                            // The close payload has the same shape as the open one, but with time
                            // 0 and type 2.
                            JSONArray array = new JSONArray();
                            JSONObject obj = new JSONObject();
                            try{
                                obj.put("id",list.get(positionit).getId());
                                obj.put("time",0 );
                                obj.put("type",2 );
                                array.put(obj);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }


                            JSONObject obj_all = new JSONObject();
                            try{
                                obj_all.put("deviceId",deviceId);
                                obj_all.put("params",array );
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), obj_all.toString());
                            Log.e("json数据==",obj_all.toString());

                            LoadingDialog.show(mContext,"请稍后...",true);
                            NetWorkManager.getInstance().getService().penlin_control_up(body)
                                    .compose(RxUtil.handleResultAsync())
                                    .as(bindLifecycle())
                                    .subscribe(new ErrorHandleSubscriber<ModelEntry>() {
                                        @Override
                                        public void onSuccess(ModelEntry coversBean) {
                                            LoadingDialog.dismiss(mContext);
                                            Toast.makeText(mContext,"已关闭喷淋",Toast.LENGTH_SHORT).show();
                                            // As with opening, only an accepted command marks the
                                            // row closed (-4, "已关闭").
                                            list.get(positionit).setTime(-4);
                                            open_the_off.setImageResource(R.mipmap.pl_off);
                                            list_off_on.set(positionit,"0");
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            LoadingDialog.dismiss(mContext);
                                            ToastUtils.showToast(mContext,e.getMessage());
                                        }
                                    });

                            dialog.dismiss();
                        }
                    });
                }


            }
        });





        return view;
    }



    int select=-1;

    public void ChoicePosition(int position){
        select=position;
    }


    /**
     * Returns the adapter's own list, not a copy. Nothing in this adapter replaces the empty
     * strings set in the constructor.
     */
    public List<String>  getChoiceDataID(){
        return list_id;
    }

    public List<String>  getChoiceDatatype(){
        return list_type;
    }



    /**
     * Shared observer for the control requests, with onSuccess left to subclasses. onSubscribe
     * keeps nothing because disposal comes from the AutoDispose converter. onError shows the
     * message as a short toast unless it is the host-not-connected text. For an ApiException with
     * code "2", it clears the stored device id, name and product id, the user info, the token and
     * the user type.
     */
    public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {


        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * 错误回调
         */
        @Override
        public void onError(Throwable e) {
            if (!"主机与服务器未建立连接".equals(e.getMessage())) {
                com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
            }

            if (e instanceof ApiException) {
                if (TextUtils.equals(((ApiException) e).getCode(), "2")) {//token过期
                    //token过期，清除登录信息
                    LoginSP.getInstance().setDevice_id("");
                    LoginSP.getInstance().setDevice_name("");
                    LoginSP.getInstance().setProduct_id("");

                    UserInfoStore.getInstance().clearUserInfo();
                    UserInfoStore.getInstance().setToken("");
                    UserInfoStore.getInstance().setUserType("");
                }

            }
        }
    }

    protected  <T> AutoDisposeConverter<T> bindLifecycle() {
        // The cast requires the Activity passed to the constructor to implement LifecycleOwner,
        // otherwise every open or close request throws ClassCastException before subscribing.
        return RxUtil.<T>bindLifecycle((LifecycleOwner) mContext);
    }


}
