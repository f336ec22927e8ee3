/*
 * One month of SelectDateActivity's calendar as a grid, Sunday first, with the days of the
 * neighbouring months greyed out. A tap on a day of this month selects it (single choice: only
 * that day) and asks the backend for the car's records on that day; the host activity (an
 * OnDateClickListener) then gets the day and whether it has records. In multi-choice mode a tap
 * on a selected day clears it and tells the host (an OnDateCancelListener).
 */
package com.caldelia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.caldelia.entity.CarDateTimeBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;
import com.joybar.librarycalendar.data.CalendarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarViewFragment extends BaseFragment {
    /**
     * Keys of the arguments Bundle that newInstance fills and initView reads back.
     */
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String CHOICE_MODE_SINGLE = "choice_mode_single";
    private static final String CAR_ID = "car_id";

    /**
     * The grid's cells in display order, so a grid position indexes this list directly; its size
     * is always a multiple of 7, and each day's selection lives on these objects only.
     */
    private final List<CalendarDate> mDates = new ArrayList<>();
    private boolean isChoiceModelSingle;
    private String car_id;
    private DayAdapter adapter;

    public interface OnDateClickListener {
        void onDateClick(CalendarDate date, boolean isSign);
    }

    public interface OnDateCancelListener {
        void onDateCancel(CalendarDate date);
    }

    /**
     * month counts from 1.
     */
    public static CalendarViewFragment newInstance(int year, int month, boolean isChoiceModelSingle, String car_id) {
        // Fragment arguments are kept by the platform when it re-creates the fragment, which plain
        // fields would not be.
        CalendarViewFragment fragment = new CalendarViewFragment();
        Bundle args = new Bundle();
        args.putInt(YEAR, year);
        args.putInt(MONTH, month);
        args.putBoolean(CHOICE_MODE_SINGLE, isChoiceModelSingle);
        args.putString(CAR_ID, car_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.calendar_view;
    }

    @Override
    protected void initView() {
        // A missing flag means single choice.
        isChoiceModelSingle = getArguments().getBoolean(CHOICE_MODE_SINGLE, true);
        car_id = getArguments().getString(CAR_ID);
        // The list is filled before the adapter is attached, so the first layout already sees
        // every cell.
        fillMonth(getArguments().getInt(YEAR), getArguments().getInt(MONTH));
        GridView grid = getView().findViewById(R.id.calendar_grid);
        adapter = new DayAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDayClick(mDates.get(position));
            }
        });
    }

    @Override
    protected void addOnClick() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Whole weeks from the Sunday on or before the 1st to the Saturday on or after the last day.
     */
    private void fillMonth(int year, int month) {
        mDates.clear();
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields, so the current time of day plays no part in the date
        // arithmetic.
        day.clear();
        day.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this steps back one day fewer than
        // that value: a 1st on a Wednesday (4) goes back 3 days, a 1st on a Sunday stays put.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // Adds at least one day, then keeps going while the last row is incomplete or the next day
        // is still in the month; a 30-day month starting on Wednesday gives 3 + 30 = 33 cells,
        // padded to 35, and a 28-day month starting on Sunday stops at exactly 28.
        do {
            // Calendar months count from 0 and CalendarDate months from 1, hence the month - 1
            // here and the + 1 below.
            boolean inThisMonth = day.get(Calendar.MONTH) == month - 1;
            mDates.add(new CalendarDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH), inThisMonth));
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (mDates.size() % 7 != 0 || day.get(Calendar.MONTH) == month - 1);
    }

    private void onDayClick(final CalendarDate date) {
        // Greyed days of the neighbouring months ignore taps.
        if (!date.isInThisMonth()) {
            return;
        }
        // In multi-choice mode a second tap clears the day and sends no request.
        if (!isChoiceModelSingle && date.isSelect()) {
            date.setIsSelect(false);
            adapter.notifyDataSetChanged();
            if (getActivity() instanceof OnDateCancelListener) {
                ((OnDateCancelListener) getActivity()).onDateCancel(date);
            }
            return;
        }
        if (isChoiceModelSingle) {
            for (CalendarDate d : mDates) {
                d.setIsSelect(false);
            }
        }
        date.setIsSelect(true);
        adapter.notifyDataSetChanged();
        // The parts are not zero-padded, so month 3, day 5 ends in -3-5.
        String day = date.getSolar().solarYear + "-" + date.getSolar().solarMonth + "-" + date.getSolar().solarDay;
        // The request is asynchronous; the host hears of the tap only when it finishes, not at
        // once.
        NetWorkManager.getInstance().getService().findVehicleByDate(car_id, day)
                .compose(RxUtil.<CarDateTimeBean>handleResultAsync())
                .as(this.<CarDateTimeBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarDateTimeBean>() {
                    @Override
                    public void onSuccess(CarDateTimeBean data) {
                        // A null rows list and an empty one both count as a day without records.
                        report(date, data.getRows() != null && data.getRows().size() > 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the host is still told of the tap with false,
                        // so a failed request looks like a day without records.
                        super.onError(e);
                        report(date, false);
                    }
                });
    }

    /**
     * Nothing happens when the host activity does not implement the listener.
     */
    private void report(CalendarDate date, boolean isSign) {
        if (getActivity() instanceof OnDateClickListener) {
            ((OnDateClickListener) getActivity()).onDateClick(date, isSign);
        }
    }

    /**
     * Reads mDates live, so notifyDataSetChanged after a selection change is enough to repaint.
     */
    private class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDates.size();
        }

        @Override
        public Object getItem(int position) {
            return mDates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_item, parent, false);
            }
            // The day item layout's root must be a TextView, or this cast fails.
            TextView text = (TextView) convertView;
            CalendarDate date = mDates.get(position);
            text.setText(String.valueOf(date.getSolar().solarDay));
            if (date.isSelect()) {
                text.setBackgroundColor(Color.parseColor("#6180FF"));
                text.setTextColor(Color.WHITE);
            } else {
                text.setBackgroundColor(Color.TRANSPARENT);
                text.setTextColor(date.isInThisMonth() ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            }
            return convertView;
        }
    }
}
