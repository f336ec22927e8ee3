/*
 * Hosts the guide pages: one PageFragment per page layout in a ViewPager. The last page's OK
 * (wired by PageFragment) stores the flag and opens login.
 */
package com.caldelia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldelia.location.R;

public class GuideActivity extends AppCompatActivity {
    /**
     * Each entry is one page in display order, and its length is the page count handed to the
     * pager and to every page.
     */
    private static final int[] PAGES = {R.layout.guide_page_1, R.layout.guide_page_2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.view_pager);
        // With this behaviour only the page on screen is resumed; the others go no further than
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its index, its layout and the total count, so PageFragment can
                // tell the last page: with two layouts, index 1 of count 2 is the last.
                Bundle args = new Bundle();
                args.putInt("index", position);
                args.putInt("layoutId", PAGES[position]);
                args.putInt("count", PAGES.length);
                PageFragment page = new PageFragment();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                // The count comes from PAGES, so adding a layout there adds a page.
                return PAGES.length;
            }
        });
    }
}
