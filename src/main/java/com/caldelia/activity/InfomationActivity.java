/*
 * Shows a content item's detail screen: title, a collect checkbox, a pager and a share dialog. The
 * item arrives as a serialized `PartListBean` in the start intent. Its id and type key are kept in
 * fields and reused by collect requests. Checkbox changes are pushed into a subject that is
 * debounced by one second, so only the final state after a burst of taps reaches the add-collect
 * or cancel-collect request.
 */
package com.caldelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.entity.MatterDetialEntity;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.ApiStores;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.mvp.view.ButtomDialogView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InfomationActivity extends BaseActivity {
    /**
     * Intent extra key shared by `launcherActivity` (writer) and `initData` (reader).
     */
    private static final String ENTITY = "entity";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int id;
    private String type;
    /**
     * Receives every checkbox change; only the debounced subscription in `initData` consumes it.
     */
    private PublishSubject<Boolean> likeAction = PublishSubject.create();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Intended entry point; `initData` reads the item back with `getSerializableExtra`, so the
     * bean must travel as Serializable.
     */
    public static void launcherActivity(Activity context, PartListBean entity) {
        Intent intent = new Intent(context, InfomationActivity.class);
        intent.putExtra(ENTITY, entity);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_infomation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // `debounce` emits on a background scheduler, so results are moved to the main thread
        // before requests and toasts. Example: check, uncheck, check within one second yields one
        // `collect` call with true. The subscription is made before any listener is attached, so
        // no toggle is missed.
        likeAction.debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(aBoolean -> collect(id, type, aBoolean),
                        throwable -> ToastUtils.showShort("点击出错"));
        // Null if the activity was started without this extra, in which case the next line throws.
        PartListBean partListBean = (PartListBean) getIntent().getSerializableExtra(ENTITY);
        id = partListBean.getId();
        type = partListBean.getTypes().getKey();
        NetWorkManager.getInstance().getService()
                .classicDetail(id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MatterDetialEntity>() {
                    @Override
                    public void onSuccess(MatterDetialEntity matterDetialEntity) {
                        setData(matterDetialEntity);
                        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            likeAction.onNext(isChecked);
                        });
                    }
                });
    }

    private void setData(MatterDetialEntity matterDetialEntity) {
        // The listener is removed while the server state is applied; otherwise `setChecked` would
        // push a change into `likeAction` and send a collect request nobody asked for. An
        // `is_fond` value of 1 means checked.
        mCbCollect.setOnCheckedChangeListener(null);
        mCbCollect.setChecked(matterDetialEntity.getIs_fond() == 1);
        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            likeAction.onNext(isChecked);
        });
        mTvTitle.setText(matterDetialEntity.getTitle());
        play_url = matterDetialEntity.getUse_audio().getFull();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                shareShowDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Chooses the request by the new state: adding sends the id and type key, cancelling sends
     * only the id. A toast confirms whichever succeeded.
     */
    private void collect(int rid, String type, final boolean isCollect) {
        ApiStores apiService = NetWorkManager.getInstance().getService();
        (isCollect ?
                apiService.addCollect(rid, type)
                : apiService.cancelCollect(rid))
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String v) {
                        ToastUtils.showShort(isCollect ? "收藏成功" : "取消收藏");
                    }
                });
    }

    /**
     * Every option in the sheet, including cancel, only closes the dialog.
     */
    public void shareShowDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
        final ButtomDialogView dialog = new ButtomDialogView(this, view, true, true);
        dialog.show();
        view.findViewById(R.id.wecate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.webo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.kongjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Moves to the given page index; does nothing while no pages exist.
     */
    public void changeFragment(int fragmentType) {
        if (fragments.isEmpty()) return;
        viewPager.setCurrentItem(fragmentType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pause();
    }

    String play_url = "";

    private void pause() {
    }

    /**
     * Pages come from the outer `fragments` list, so the page count follows that list's size.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
