/*
 * Shows the detail of one matter, text or dict item chosen by an id and type passed in the
 * starting intent, and lets the user mark it as a favourite. initData reads the extras, loads the
 * detail through the request picked by getTypesData and fills the title and favourite checkbox
 * through setData. Checkbox changes go into the likeAction subject, which debounces them and then
 * calls collect to add or cancel the favourite on the server. A bottom share dialog and a
 * ViewPager backed by the fragments list complete the screen.
 */
package com.caldelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.caldelia.http.ApiStores;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.mvp.view.ButtomDialogView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AskDetailActivity extends BaseActivity {

    /**
     * Intent extra keys; launcherActivity writes under ID and TYPE, and initData reads the same
     * keys back.
     */
    private static final String ID = "matter_id";
    private static final String TYPE = "type";
    private static final String MEDIA = "media";
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;

    /**
     * Receives every checkbox change; initData subscribes to it with a one-second debounce so only
     * the settled state triggers a request.
     */
    private PublishSubject<Boolean> likeAction = PublishSubject.create();
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int id;
    private String type;

    /**
     * Backs PagerAdapter; getCount reports its size, and changeFragment does nothing while it is
     * empty.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * type should be one of matter, text or dict, since getTypesData turns anything else into an
     * error.
     */
    public static void launcherActivity(Activity context, int id, String type) {
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ask_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The lambda reads id and type when an event arrives, not when subscribing, so setting up
        // the subscription before reading the extras is fine. Example: checking and then
        // unchecking within half a second emits only false, one second after the last change,
        // which leads to a single cancelCollect call.
        likeAction.debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(aBoolean -> collect(id, type, aBoolean), throwable -> {
                    ToastUtils.showShort("点击出错");
                });

        // A missing id extra falls back to 0.
        id = getIntent().getIntExtra(ID, 0);
        type = getIntent().getStringExtra(TYPE);

        Log.e("消息类型数据===", id + "====" + type);
        getTypesData()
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
                        // Re-attaches the checkbox listener on failure, since setData, which
                        // normally installs it, never ran.
                        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> likeAction.onNext(isChecked));
                    }
                });
    }

    private Single<BaseBean<MatterDetialEntity>> getTypesData() {
        // Chooses the detail request by type; an unknown type becomes an ApiException error, so
        // the subscriber's onError path handles it and no request is sent.
        switch (type) {
            case "matter":
                return NetWorkManager.getInstance().getService().matterDetail(id);
            case "text":
                return NetWorkManager.getInstance().getService().textDetail(id);
            case "dict":
                return NetWorkManager.getInstance().getService().dictDetail(id);
            default:
                return Single.error(new ApiException("无数据类型"));
        }
    }

    String play_url = "";

    private void setData(MatterDetialEntity matterDetialEntity) {
        // Detaching the listener first keeps the programmatic setChecked from pushing a value into
        // likeAction and sending a collect request for the state the server already reported.
        mCbCollect.setOnCheckedChangeListener(null);
        // An is_fond value of 1 means already favourited; any other value leaves the box
        // unchecked.
        mCbCollect.setChecked(matterDetialEntity.getIs_fond() == 1);
        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> likeAction.onNext(isChecked));
        mTvTitle.setText(matterDetialEntity.getTitle());

        play_url = matterDetialEntity.getUse_audio().getFull();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:

                shareShowDialog();
                break;
            case R.id.iv_collect:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void collect(int rid, String type, boolean isCollect) {
        // Adding sends both id and type, while cancelling sends only the id; the toast text
        // follows the same flag, so true shows the success message.
        ApiStores service = NetWorkManager.getInstance().getService();
        (isCollect ? service.addCollect(rid, type) : service.cancelCollect(rid))
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.showShort(isCollect ? "收藏成功" : "取消收藏");
                    }
                });
    }

    public void shareShowDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
        //init the dialog
        ButtomDialogView dialog = new ButtomDialogView(this, view, true, true);
        dialog.show();
        //click listeners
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
     * Maps matter, text and dict to 0, 1 and 2; any other type also gives 0.
     */
    private int getShareType() {
        switch (type) {
            case "matter":
                return 0;
            case "text":
                return 1;
            case "dict":
                return 2;
            default:
                return 0;
        }
    }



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

    /**
     * Guarded so that switching pages is skipped while no fragments exist.
     */
    public void changeFragment(int index) {
        if (!fragments.isEmpty()) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pause();
    }

    private void pause() {
    }
}
