/*
 * SelectDateActivity's month calendar: shows one CalendarViewFragment for a month, starting at the
 * current one, and moves a month back or forward on preMonth / nextMonth, telling the host
 * activity (an OnPageChangeListener) the year and 1-based month now shown. The choice mode and the
 * car id are handed on to each month, which reports taps on its days to the host.
 */
package com.caldelia.fragment;

import android.os.Bundle;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;

import java.util.Calendar;

public class CalendarViewPagerFragment extends BaseFragment {
    private static final String CHOICE_MODE_SINGLE = "choice_mode_single";
    private static final String CAR_ID = "car_id";

    private boolean isChoiceModelSingle;
    private String car_id;
    private int year;
    /**
     * 1-based, as reported to the listener.
     */
    private int month;

    public interface OnPageChangeListener {
        void onPageChange(int year, int month);
    }

    public static CalendarViewPagerFragment newInstance(boolean isChoiceModelSingle, String car_id) {
        CalendarViewPagerFragment fragment = new CalendarViewPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(CHOICE_MODE_SINGLE, isChoiceModelSingle);
        args.putString(CAR_ID, car_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.calendar_pager;
    }

    @Override
    protected void initView() {
        isChoiceModelSingle = getArguments().getBoolean(CHOICE_MODE_SINGLE, true);
        car_id = getArguments().getString(CAR_ID);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        showMonth();
    }

    @Override
    protected void addOnClick() {
    }

    @Override
    protected void initData() {
    }

    public void preMonth() {
        moveMonth(-1);
    }

    public void nextMonth() {
        moveMonth(1);
    }

    private void moveMonth(int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, step);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        showMonth();
    }

    private void showMonth() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.calendar_month, CalendarViewFragment.newInstance(year, month, isChoiceModelSingle, car_id))
                .commit();
        if (getActivity() instanceof OnPageChangeListener) {
            ((OnPageChangeListener) getActivity()).onPageChange(year, month);
        }
    }
}
