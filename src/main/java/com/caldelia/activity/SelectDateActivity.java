/*
 * Lets the user pick a day on a month calendar for the car id passed in, shows whether that day
 * has driving records, then lists that day's record time slots and opens the playback screen for
 * the chosen one. A CalendarViewPagerFragment placed in fl_content reports back through
 * onPageChange, onDateClick and onDateCancel, and onDateClick stores the chosen date string and
 * the isSign flag. The next button checks isSign and opens a bottom dialog that fetches slots with
 * car_id and select_date. Tapping a slot fills times_id and carnumber, and the dialog's confirm
 * button needs times_id before it starts SaShuiHuifangActivity.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.ChoiceTimeAdapter;
import com.caldelia.entity.CarDateTimeBean;
import com.caldelia.fragment.CalendarViewFragment;
import com.caldelia.fragment.CalendarViewPagerFragment;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.joybar.librarycalendar.data.CalendarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选取时间轴
 */

public class SelectDateActivity extends BaseSimpleActivity
        implements CalendarViewPagerFragment.OnPageChangeListener, CalendarViewFragment.OnDateClickListener, CalendarViewFragment.OnDateCancelListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.tost)
    TextView tost;
    /**
     * Slots shown in the current dialog; replaced on each successful fetch and read by position in
     * the grid's click listener.
     */
    List<CarDateTimeBean.RowsBean> mcarData = new ArrayList<>();

    private CalendarViewPagerFragment fragmentPagerCommon;
    private Button btPre;
    private Button btNext;
    /**
     * Set to true again before initFragment, so the fragment is created in single-choice mode and
     * onDateClick fills the date fields.
     */
    private boolean isChoiceModelSingle = true;
    private FrameLayout fl_content;
    /**
     * Entries are removed in onDateCancel by matching day number.
     */
    private List<CalendarDate> mListDate = new ArrayList<>();
    private TextView tv_date;
    String car_id = "";
    int now_year;
    /**
     * Filled in initView as a 1-based month, the form onPageChange compares the page month
     * against.
     */
    int now_month;
    int select_year;
    int select_month;
    Calendar calendar = Calendar.getInstance();
    /**
     * Copied from the fragment's flag for the last clicked day; stays false until a day is
     * clicked, which keeps the next button from opening the dialog.
     */
    boolean isSign = false;
    Intent intent;
    /**
     * Built as year-month-day with no zero padding, so month 3 and day 5 end in "-3-5"; sent as
     * the date in the slot request.
     */
    String select_date = "";
    /**
     * Cleared each time the dialog opens and filled only by tapping a slot, which is what the
     * confirm button checks.
     */
    String times_id = "";
    String carnumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getResouseId() {
        return R.layout.select_date_dialog;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("选择日期");
        now_year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 makes January equal 1.
        now_month = calendar.get(Calendar.MONTH) + 1;
        tv_date = (TextView) findViewById(R.id.tv_date);
        btPre = (Button) findViewById(R.id.bt_pre);
        btNext = (Button) findViewById(R.id.bt_next);
        // Hidden at start; the previous button shows it again, and onPageChange hides it once the
        // page is the current year and month.
        btNext.setVisibility(View.GONE);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        car_id = getIntent().getStringExtra("car_id");
        // The listeners reach fragmentPagerCommon only when clicked, and initFragment assigns it
        // right after.
        initListener();

        isChoiceModelSingle = true;
        initFragment();
    }


    private void initListener() {

        btPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentPagerCommon.preMonth();
                // Shown after every step back so the user can move forward again.
                btNext.setVisibility(View.VISIBLE);//避免回到当前月时，无法点击下一个月按钮
            }
        });

        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (select_year == now_year & select_year == now_month) {
                    btNext.setVisibility(View.GONE);
                }
                // After the pager moves forward, onPageChange hides this button if the new page is
                // the current month.
                fragmentPagerCommon.nextMonth();
            }
        });

    }


    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment gets the choice mode and the car id; replace leaves it as the only fragment
        // in fl_content.
        fragmentPagerCommon = CalendarViewPagerFragment.newInstance(isChoiceModelSingle, car_id);
        fragmentTransaction.replace(R.id.fl_content, fragmentPagerCommon);
        // commit schedules the transaction, so the fragment is attached after initView returns.
        fragmentTransaction.commit();
    }


    @Override
    public void onDateClick(CalendarDate date, boolean isSigns) {
        // Year, month and day come from the date's solar fields and are joined as plain numbers
        // below.
        int year = date.getSolar().solarYear;
        int month = date.getSolar().solarMonth;
        int day = date.getSolar().solarDay;
        this.isSign = isSigns;

        if (isChoiceModelSingle) {//单选
            tv_date.setText(year + "-" + month + "-" + day);
            select_date = year + "-" + month + "-" + day;


            // The message and its color depend on whether the fragment marked this day as having
            // records.
            if (isSigns) {
                tost.setText(year + "-" + month + "-" + day + "可查看行驶轨迹");
                tost.setTextColor(Color.parseColor("#6180FF"));
            } else {
                tost.setText(year + "-" + month + "-" + day + "没有行驶轨迹");
                tost.setTextColor(Color.parseColor("#333333"));
            }



        }
    }

    @Override
    public void onDateCancel(CalendarDate date) {
        //多选时按下取消按钮
        int size = mListDate.size();
        // Removes the first entry whose solarDay equals the cancelled date's, comparing day
        // numbers only; the break stops after one removal so the loop never reads past the
        // shortened list.
        for (int i = 0; i < size; i++) {
            if (mListDate.get(i).getSolar().solarDay == date.getSolar().solarDay) {
                mListDate.remove(i);
                break;
            }
        }
    }

    @Override
    public void onPageChange(int year, int month) {

        tv_date.setText(year + "-" + month);
        // With boolean operands & gives the same result as &&; pages other than the current month
        // leave the button's visibility unchanged.
        if (year == now_year & month == now_month) {
            btNext.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the current time, sets only its year and 0-based month so day and time stay, and
     * returns true when that moment is not before now; passing the current year and Calendar.MONTH
     * gives true because the copy is taken after calendar.
     */
    public static boolean isAfterToday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarSelect = Calendar.getInstance();
        calendarSelect.set(Calendar.YEAR, year);
        calendarSelect.set(Calendar.MONTH, month);
        return !calendarSelect.before(calendar);
    }


    @OnClick({R.id.layout_title_bar_back_iv, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.next:
                //判断有无轨迹可查
                if (isSign==false){
                    ToastUtils.showLong("请先选择可查看日期,当前日期没有行驶轨迹");
                    return;
                }
                // Clearing the old choice keeps a slot from an earlier dialog from being confirmed
                // without a new tap.
                times_id="";
                showChooseHeadDialog(select_date);
                break;
        }
    }

    public void showChooseHeadDialog(String select_date) {

        View view = getLayoutInflater().inflate(R.layout.choice_time_dialog, null, false);
        // The dialog fills the width of its content area and is anchored to the bottom of the
        // screen.
        final Dialog dialog = new Dialog(this, R.style.MyBottomTransparent);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取窗口当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final GridView time_gride = (GridView) view.findViewById(R.id.gride);

        // The request starts after the dialog is shown, so the grid stays empty until a response
        // arrives.
        NetWorkManager.getInstance().getService().findVehicleByDate(car_id, select_date).compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarDateTimeBean>() {

                    @Override
                    public void onSuccess(CarDateTimeBean data) {
                        // With zero rows only a toast appears; the dialog stays open with an empty
                        // grid and mcarData keeps its previous rows.
                        if (data.getRows().size() == 0) {
                            ToastUtils.showLong("暂无获取到相关轨迹时间数据");
                            return;

                        }
                        mcarData.clear();
                        mcarData.addAll(data.getRows());
                        // A new adapter is made for each fetch; it is final so the click listener
                        // can mark the chosen position on it.
                        final ChoiceTimeAdapter recycleAdapter = new ChoiceTimeAdapter(SelectDateActivity.this, mcarData);

                        time_gride.setAdapter(recycleAdapter);
                        time_gride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // The numeric id becomes a string by appending "", which makes
                                // times_id non-empty for the confirm check.
                                times_id = mcarData.get(position).getId() + "";
                                carnumber = mcarData.get(position).getVehicleName();


                                // ChoicePosition records the tapped cell and notifyDataSetChanged
                                // redraws the grid to show it.
                                recycleAdapter.ChoicePosition(position);
                                recycleAdapter.notifyDataSetChanged();

                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);


                    }
                });


        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel only closes the dialog; times_id is cleared the next time the dialog
                // opens.
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a tapped slot the confirm button shows a toast and stays in the dialog.
                if(times_id.equals("")){
                    ToastUtils.showLong("请选择查看时间段");
                    return;
                }
                // The playback screen receives the slot id as "record_id" and the vehicle name as
                // "carnumber"; the dialog is left open behind it.
                Intent intent=new Intent(SelectDateActivity.this,SaShuiHuifangActivity.class);
                intent.putExtra("record_id",times_id);
                intent.putExtra("carnumber",carnumber);
                startActivity(intent);

            }
        });


    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }


}
