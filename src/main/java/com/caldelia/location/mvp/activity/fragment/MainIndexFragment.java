/*
 * Builds the home screen: it sets up the status bar and title bar, shows a city label read from
 * LoginSP, and spins the right-hand title icon. It also links a tab strip to a pager of child
 * fragments and starts an image banner. ButterKnife fills the @BindView fields in onCreateView and
 * clears them in onDestroyView, so every view access must fall between those two calls. onResume
 * applies the status bar settings again, restarts the icon animation and recomputes the city
 * label, so the label shows whatever LoginSP holds at that moment. Tost offers a one-time dialog
 * whose dismissal is recorded in LoginSP.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldelia.location.R;
import com.caldelia.location.adapter.FragmentAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.bean.BannerBean;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.publicview.BannerLayout;
import com.caldelia.location.publicview.HeaderScrollView;
import com.caldelia.location.publicview.NoSlideViewPager;
import com.caldelia.location.util.DensityUtil;
import com.caldelia.location.util.StatusBarUtil;
import com.caldelia.location.util.SystemBarHelper;
import com.google.android.material.tabs.TabLayout;
import com.lzj.gallery.library.views.BannerViewPager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainIndexFragment extends BaseFragment {


    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView layoutTitleBarRightIv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.ic_scan)
    ImageView icScan;

    @BindView(R.id.convenientBanner)
    BannerLayout convenientBanner;
    @BindView(R.id.viewPagers)
    BannerViewPager mViewPager;

    @BindView(R.id.home_liatView)
    SwipeMenuRecyclerView homeLiatView;
    @BindView(R.id.view_hover)
    HeaderScrollView viewHover;

    @Override
    protected int getLayoutResourceId() {

        //设置状态栏文字为深色
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        StatusBarUtil.setOPPOStatusTextColor(true, getActivity());

        return R.layout.fragment_driving_test;
    }


    @Override
    protected void addOnClick() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Banner entries built in initView; the banner itself is fed from urlList, not from this list.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    @Override
    protected void initView() {
        // The title bar is fitted to the status bar through setHeightAndPadding. The extra calls
        // run only from API 23, the first level with a light status bar and dark icons.
        SystemBarHelper.immersiveStatusBar(getActivity());
        SystemBarHelper.setHeightAndPadding(getActivity(), titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(getActivity(), 0);
            SystemBarHelper.setStatusBarDarkMode(getActivity());
        }

        // An empty stored city gives a fixed default label. Otherwise every occurrence of one
        // suffix character is removed, so a stored "A考" shows as "A".
        if (LoginSP.getInstance().getCityname().equals("")) {
            titleLeftTv.setText("厦门");
        } else {
            String city = LoginSP.getInstance().getCityname();
            String newCity = city.replace("考", "");
            titleLeftTv.setText(newCity);
        }
        layoutTitleBarTitleTv.setText("题  库");

        // setCompoundDrawables draws a drawable within its own bounds, so the bounds must be set
        // first. Without this step the arrow would have zero size and not appear.
        Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.home_xia_ic);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleLeftTv.setCompoundDrawables(null, null, drawable, null);

        layoutTitleBarRightIv.setImageResource(R.mipmap.home_cj_ic);

        // The animation is kept in a field so that onResume can start the same instance again.
        // LinearInterpolator gives it a constant speed with no easing at the ends.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.img_animation);
        animation.setInterpolator(new LinearInterpolator());

        layoutTitleBarRightIv.startAnimation(animation);

        titleRightTv.setText("成绩");
        titleRightTv.setVisibility(View.VISIBLE);

        layoutTitleBarRightIv.setVisibility(View.VISIBLE);


        // Tab titles are matched by index to the entries of fragmentList inside FragmentAdapter.
        titleDatas.add("公务员行测");
        titleDatas.add("公务员申论");


        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), titleDatas, fragmentList);
        vpPager.setAdapter(fragmentAdapter);
        // Creates one tab per adapter page, using the adapter's titles as tab text.
        tabLayout.setupWithViewPager(vpPager);// 关联adapter
        vpPager.setPagingEnabled(true);

        // Tab widths can only be adjusted once the tabs exist, so this runs after the adapter has
        // been attached.
        reflex(tabLayout);


        BannerBean bannerBean = new BannerBean();
        bannerBean.setLitpic("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543408736304&di=a4bfe0ca275ca305834a525c18cd231d&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20181120%2F9c4edc6604e84eba863c75f2e6cd7221.jpeg");
        bannerList.add(bannerBean);

        BannerBean bannerBean1 = new BannerBean();
        bannerBean1.setLitpic("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543408563496&di=cbef8feab19013ac5f3b9507a62f75f7&imgtype=0&src=http%3A%2F%2Fd.ifengimg.com%2Fw600%2Fp0.ifengimg.com%2Fpmop%2F2018%2F1105%2F061500E3A7CFE1AA91524E97BEFE84D6A09FE7B7_size98_w1000_h562.jpeg");
        bannerList.add(bannerBean1);

        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setLitpic("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543408563496&di=cbef8feab19013ac5f3b9507a62f75f7&imgtype=0&src=http%3A%2F%2Fd.ifengimg.com%2Fw600%2Fp0.ifengimg.com%2Fpmop%2F2018%2F1105%2F061500E3A7CFE1AA91524E97BEFE84D6A09FE7B7_size98_w1000_h562.jpeg");
        bannerList.add(bannerBean2);

        // Three image URLs for the banner. Each builder call below returns the banner, so the
        // calls chain, and the click listener is attached to the object that finishConfig returns.
        urlList = new ArrayList<>();
        urlList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543408563496&di=cbef8feab19013ac5f3b9507a62f75f7&imgtype=0&src=http%3A%2F%2Fd.ifengimg.com%2Fw600%2Fp0.ifengimg.com%2Fpmop%2F2018%2F1105%2F061500E3A7CFE1AA91524E97BEFE84D6A09FE7B7_size98_w1000_h562.jpeg");
        urlList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543408563496&di=cbef8feab19013ac5f3b9507a62f75f7&imgtype=0&src=http%3A%2F%2Fd.ifengimg.com%2Fw600%2Fp0.ifengimg.com%2Fpmop%2F2018%2F1105%2F061500E3A7CFE1AA91524E97BEFE84D6A09FE7B7_size98_w1000_h562.jpeg");
        urlList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543408563496&di=cbef8feab19013ac5f3b9507a62f75f7&imgtype=0&src=http%3A%2F%2Fd.ifengimg.com%2Fw600%2Fp0.ifengimg.com%2Fpmop%2F2018%2F1105%2F061500E3A7CFE1AA91524E97BEFE84D6A09FE7B7_size98_w1000_h562.jpeg");

        mViewPager.initBanner(urlList, false)
                .addPageMargin(10, 20)
                .addPoint(3)
                .addPointBottom(5)
                .addStartTimer(3)
                .addRoundCorners(10).
                finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
            @Override
            public void onBannerClick(int position) {
            }
        });

        if (LoginSP.getInstance().getFirstTost().equals("")) {
            Tost();
        }

    }

    /**
     * Shows a centred dialog with a custom layout. Both ways of closing it write "1" to LoginSP's
     * first-tost flag.
     */
    public void Tost() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.explaintost, null);//获取自定义布局

        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window w = dialog.getWindow();
        w.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置为居中
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // A tap outside or the back key goes through cancel. dismiss() does not call this
        // listener, which is why the submit button sets the flag itself.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                LoginSP.getInstance().setFirstTost("1");
            }
        });

        v.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LoginSP.getInstance().setFirstTost("1");
            }
        });
    }


    /**
     * Makes each tab exactly as wide as its text, with 30dp margins on both sides, because the
     * indicator line takes its width from the tab view. The work is posted so that it runs after
     * the TabLayout has created and attached its tab views.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int tabMargin = DensityUtil.dp2px(tabLayout.getContext(), 30);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Removes the tab's own padding, so the text width alone decides the width
                        // of the tab and its indicator.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以tabView的宽度取文字的宽度
                        int width = mTextView.getWidth();
                        // Before layout getWidth() is 0. measure(0, 0) passes UNSPECIFIED specs,
                        // so the text reports its natural, unwrapped width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距 注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loaded once in initView and restarted on every resume.
     */
    Animation animation;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    NoSlideViewPager vpPager;

    Intent intent;
    /**
     * Tab titles handed to FragmentAdapter together with fragmentList.
     */
    ArrayList<String> titleDatas = new ArrayList<String>();
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

    List<String> urlList;

    /**
     * Returned by ButterKnife.bind. It must be used exactly once, because a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view that BaseFragment inflates, so the fields are set before this
        // method returns the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Sets the bound fields to null and removes the click listeners, so after this point no
        // view field may be used.
        unbinder.unbind();
    }

    /**
     * The binding class sends clicks from these three views to this single handler, which branches
     * on the view id.
     */
    @OnClick({R.id.layout_title_bar_title_tv, R.id.layout_title_bar_right_iv, R.id.title_left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_title_tv:

                break;

            case R.id.title_left_tv:
                break;
            case R.id.layout_title_bar_right_iv:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        SystemBarHelper.immersiveStatusBar(getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(getActivity(), 0);
            SystemBarHelper.setStatusBarDarkMode(getActivity());
        }

        // Animations stop when the view is hidden, so the icon is started again each time the
        // fragment resumes.
        layoutTitleBarRightIv.startAnimation(animation);

        // An empty city falls back as in initView. If the city is exactly "国考" it is shown whole,
        // because removing the suffix would leave only "国". Every other city has the suffix
        // removed, as in initView.
        if (LoginSP.getInstance().getCityname().equals("")) {
            titleLeftTv.setText("厦门");
        } else {
            if(LoginSP.getInstance().getCityname().equals("国考")){
                titleLeftTv.setText("国考");
            }else{
                String old = LoginSP.getInstance().getCityname();
                String cityname = old.replace("考","");
                titleLeftTv.setText(cityname);
            }
        }

    }
}
