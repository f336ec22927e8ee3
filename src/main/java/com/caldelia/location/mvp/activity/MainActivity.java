/*
 * The home screen after login: hosts the top-level fragments, one per tab of the bottom bar, and
 * shows one at a time. A tab's fragment is added the first time its tab is shown.
 */
package com.caldelia.location.mvp.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldelia.base.BaseActivity;
import com.caldelia.fragment.CarManagerFragment;
import com.caldelia.fragment.CarMangerFragment;
import com.caldelia.fragment.FindFragment;
import com.caldelia.fragment.HomeFragment;
import com.caldelia.location.R;
import com.caldelia.location.mvp.activity.fragment.MainFourFragment;
import com.caldelia.location.mvp.activity.fragment.MainIndexFragment;
import com.caldelia.location.mvp.activity.fragment.MainThreeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private RadioGroup tabBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabBar = findViewById(R.id.main_tabs);
        tabBar.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        addTab("首页", HomeFragment.newInstance());
        addTab("工作台", FindFragment.newInstance());
        addTab("数据", new MainFourFragment());
        addTab("作业", CarMangerFragment.newInstance());
        addTab("车辆", new CarManagerFragment());
        addTab("学习", new MainIndexFragment());
        addTab("我的", new MainThreeFragment());
        if (!fragments.isEmpty()) {
            tabBar.check(0);
        }
    }

    /**
     * Adds a tab whose button id is its index in the bar.
     */
    private void addTab(String title, Fragment fragment) {
        RadioButton tab = new RadioButton(this);
        tab.setId(fragments.size());
        tab.setText(title);
        tab.setButtonDrawable(null);
        tab.setLayoutParams(new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        tab.setGravity(Gravity.CENTER);
        tabBar.addView(tab);
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + fragments.size());
        fragments.add(restored != null ? restored : fragment);
    }

    private void showTab(int index) {
        Fragment shown = fragments.get(index);
        if (!shown.isAdded()) {
            // added hidden, so that showing it below reaches the fragment as onHiddenChanged(false)
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, shown, "tab" + index).hide(shown).commitNow();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }
}
