/*
 * Builds the account tab of the main screen: a header showing the stored nickname and a mail
 * button with a badge, a non-scrolling menu list filled from a server permission call, and fixed
 * rows that each open another screen. initData fetches the menu rows and maps each row's path
 * string to a target activity or to a dial-out dialog. onViewClicked routes the fixed rows by view
 * id, and its logout branch clears push tags and the stored device and user fields before starting
 * the login screen in a cleared task. Registration with the simple EventBus starts when the layout
 * id is requested and ends in onDestroy, while the ButterKnife binding lives from onCreateView to
 * onDestroyView.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caldelia.activity.AllLocationActivity;
import com.caldelia.activity.CaiShuiLocationActivity;
import com.caldelia.activity.CarListActivity;
import com.caldelia.activity.FeedbackActivity;
import com.caldelia.activity.FuWuXieYiActivity;
import com.caldelia.activity.LocationMapActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.MiningDefendActivity;
import com.caldelia.activity.MiningMangerActivity;
import com.caldelia.activity.SaShuiHuifangActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.activity.WebViewDetailActivity;
import com.caldelia.activity.YinSiActivity;
import com.caldelia.adapter.GalleryAdapter;
import com.caldelia.adapter.MyListAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.MenuDataBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.activity.AboutUsActivity;
import com.caldelia.location.mvp.activity.HelpActivity;
import com.caldelia.location.mvp.activity.MySetingActivity;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.location.util.BadgeUtil;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.view.BadgeRadioButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;

public class MainThreeFragment extends BaseFragment {
    @BindView(R.id.about_us)
    RelativeLayout aboutus;

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.device)
    RoundedImageView device;
    @BindView(R.id.ygname)
    TextView name;
    @BindView(R.id.headimg)
    RoundImageView headimg;
    /**
     * Every Call held in this list is cancelled in onDestroy, so requests added here cannot
     * outlive the fragment.
     */
    private List<Call> mCallList = new ArrayList<>();
    /**
     * Shared by every navigation branch; each branch overwrites it before starting the activity,
     * so it carries nothing from one click to the next.
     */
    Intent intent;
    private List<Call> mCalls = new ArrayList<>();
    private static final String TAG = "MediaCtrlActivity";
    @BindView(R.id.head)
    RelativeLayout head;

    @BindView(R.id.update)
    RelativeLayout update;

    /**
     * Static, so one value is shared by all instances and survives the fragment being recreated
     * within the same process.
     */
    public static boolean CONTACTS = false;

    TextView myHistory;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.set)
    TextView set;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.ll_had_device)
    LinearLayout llHadDevice;
    @BindView(R.id.softcommt)
    RelativeLayout softcommt;
    @BindView(R.id.tv_add_new_device)
    TextView tvAddNewDevice;
    @BindView(R.id.ll_add_device)
    LinearLayout llAddDevice;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.iv_email)
    BadgeRadioButton ivEmail;
    /**
     * Created in initView and registered with ivEmail so that badge updates sent through the
     * notifier reach the mail button.
     */
    private BadgeUtil.Notifier badgeNotifier;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;


    @Override
    protected int getLayoutResourceId() {
        // Registration with the simple EventBus is tied to this layout request rather than to
        // onCreate, and it is undone in onDestroy; it is what lets subscribeSearch receive events.
        EventBus.getDefault().register(this);
        return R.layout.fragmentthree;
    }

    @Override
    public void initView() {
        //消息小红点
        badgeNotifier = new BadgeUtil.Notifier();
        // Registering the mail button with the notifier is what lets badge updates show on it.
        badgeNotifier.register(ivEmail);
        ivEmail.setBadgeId("");

        // canScrollVertically returning false means vertical drags never scroll the menu list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//这一行关闭recyclerview滚动
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // Setting the orientation after attaching the manager is harmless because VERTICAL is
        // already the LinearLayoutManager default.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The nickname is read once, when the views are set up; nothing in this class refreshes it
        // later, for example on resume.
        name.setText(UserInfoStore.getInstance().getNickname());
        if (!TextUtils.isEmpty(LoginSP.getInstance().getToken())) {
            if (!TextUtils.isEmpty(LoginSP.getInstance().getUserName())) {

            }
        }
    }

    /**
     * Uses the greenrobot EventBus, which is a separate bus from the simple one registered in
     * getLayoutResourceId; the isRegistered check is needed because greenrobot throws if the same
     * subscriber registers twice.
     */
    public void registBus() {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // Requests the menu entries the user may see; the rows arrive in onSuccess, and failures
        // go to onError.
        NetWorkManager.getInstance().getService()
                .findappPermissionu("")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MenuDataBean>() {

                    @Override
                    public void onSuccess(MenuDataBean data){
                        // With zero rows no adapter is ever attached, so the menu area stays empty
                        // instead of showing an empty adapter.
                        if (data.getRows().size() == 0) {
                            return;
                        }
                        // The adapter and the click listener below both use the same
                        // data.getRows() list, so the clicked position indexes the row that is
                        // actually displayed.
                        MyListAdapter adapter = new MyListAdapter(getActivity(), data.getRows());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {

                                // Each path is tested by its own if with no else; because the
                                // strings differ, a click opens at most one screen, and a path
                                // that matches none does nothing. For example, a row at position 3
                                // whose path is "help" matches only the fifth test and opens
                                // HelpActivity. getPath() is the receiver of equals, so a row with
                                // a null path would throw here.
                                if (data.getRows().get(postion).getPath()
                                        .equals("maintenance") ) {
                                    intent = new Intent(getContext(), MiningDefendActivity.class);
                                    startActivity(intent);
                                }
                                if (data.getRows().get(postion).getPath()
                                        .equals("Siteadministration") ) {
                                    intent = new Intent(getContext(), MiningMangerActivity.class);
                                    startActivity(intent);
                                }
                                if (data.getRows().get(postion).getPath()
                                        .equals("allmap") ) {
                                    intent = new Intent(getContext(), AllLocationActivity.class);
                                    startActivity(intent);
                                }
                                if (data.getRows().get(postion).getPath()
                                        .equals("watermap") ) {
                                    intent = new Intent(getContext(), CaiShuiLocationActivity.class);
                                    startActivity(intent);
                                }
                                if (data.getRows().get(postion).getPath()
                                        .equals("help") ) {
                                    intent = new Intent(getContext(), HelpActivity.class);
                                    startActivity(intent);
                                }
                                if (data.getRows().get(postion).getPath()
                                        .equals("aboutus") ) {
                                    intent = new Intent(getContext(), AboutUsActivity.class);
                                    startActivity(intent);
                                }
                                if (data.getRows().get(postion).getPath()
                                        .equals("feedback") ) {
                                    intent = new Intent(getContext(), FeedbackActivity.class);
                                    startActivity(intent);
                                }
                                if (data.getRows().get(postion).getPath()
                                        .equals("phone") ) {
                                    // Because the layout is inflated with a null root, its own
                                    // root layout params are dropped and replaced by the
                                    // MATCH_PARENT and WRAP_CONTENT params passed to
                                    // setContentView.
                                    View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_layout, null);
                                    final Dialog dialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
                                    dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    dialog.setCanceledOnTouchOutside(true);

                                    // The dialog is shown before its texts and listeners are set;
                                    // this still works because the views are live, and later
                                    // changes appear at once.
                                    dialog.show();
                                    TextView dialogOK = layout.findViewById(R.id.common_dialog_confirm_tv);
                                    TextView dialogtwo = layout.findViewById(R.id.phone);
                                    dialogtwo.setText("拨打客服热线: 000-0000000");
                                    dialogOK.setText("去联系");
                                    layout.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // Confirming closes the dialog and then opens the dialer with
                                    // the number filled in; ACTION_DIAL only prefills the number,
                                    // so no call permission is needed and the user still has to
                                    // place the call.
                                    layout.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent dialIntent = new Intent(Intent.ACTION_DIAL)
                                                    .setData(Uri.parse("tel:000-0000000"));
                                            // NEW_TASK lets the dialer start as its own task
                                            // rather than inside this app's task.
                                            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(dialIntent);
                                        }
                                    });

                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to ErrorHandleSubscriber's default handling;
                        // the menu simply stays as it was.
                        super.onError(e);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because the bound views exist only after that
        // inflation; before this line every @BindView field is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view references, so the fragment does not hold on
        // to a view hierarchy that has been torn down.
        unbinder.unbind();
    }


    @Override
    protected void addOnClick() {
    }


    /**
     * Clicks on the listed ids arrive in this method; the switch matches them by R.id names, and
     * an id that reaches the switch with no matching case does nothing.
     */
    @OnClick({2131299932, 2131300961, 2131300959, 2131300792, 2131298597, 2131300965, 2131297642, 2131296390,
            2131299927, 2131298324, 2131298755, 2131299668, 2131300008, 2131299833, 2131296292, 2131298545, 2131300422,
            2131300423})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huifang:
                // The assignment inside the call stores the new intent in the shared field and
                // also passes it to startActivity.
                startActivity(intent = new Intent(getContext(), SaShuiHuifangActivity.class));
                break;
            case R.id.zhandian:
                startActivity(intent = new Intent(getContext(), MiningMangerActivity.class));
                break;
            case R.id.setting:
                startActivity(intent = new Intent(getContext(), MiningDefendActivity.class));
                break;
            case R.id.about_us:
                startActivity(intent = new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.caishui_cation:
                startActivity(intent = new Intent(getContext(), CaiShuiLocationActivity.class));
                break;
            case R.id.set_nz:
                startActivity(intent = new Intent(getContext(), CarListActivity.class));
                break;
            case R.id.headimg:
                startActivity(intent = new Intent(getContext(), MySetingActivity.class));
                break;
            case R.id.record:
                startActivity(intent = new Intent(getContext(), SashuiRecordActivity.class));
                break;
            case R.id.sashui:
                startActivity(intent = new Intent(getContext(), LocationMapActivity.class));
                break;
            case R.id.update:
                startActivity(intent = new Intent(getContext(), HelpActivity.class));
                break;
            case R.id.yonghu:
                // Uses the host activity as the context, where most other branches use getContext;
                // both refer to the same host while the fragment is attached.
                startActivity(new Intent(getActivity(), FuWuXieYiActivity.class));
                break;
            case R.id.yinsi:
                startActivity(new Intent(getActivity(), YinSiActivity.class));
                break;
            case R.id.jingxiang:
                startActivity(intent = new Intent(getContext(), WebViewDetailActivity.class));
                break;
            case R.id.alllocation:
                startActivity(intent = new Intent(getContext(), AllLocationActivity.class));
                break;

            case R.id.loginout:
                // Inflating with a null root and attach false means the root view's params come
                // from setContentView below.
                View layout = getLayoutInflater().inflate(R.layout.dialog_notice, null, false);
                final Dialog dialog = new Dialog(getActivity(), R.style.popupWindowStyle);
                dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                // Outside touches cannot close this dialog, so the user has to press either cancel
                // or OK.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                TextView dialogTitle = layout.findViewById(R.id.dialog_title);
                dialogTitle.setText("确定要退出当前账号吗?");

                TextView dialogCancel = layout.findViewById(R.id.dialog_cancel);
                TextView dialogOK = layout.findViewById(R.id.dialog_ok);

                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: the dialog closes first, the push tags and alias are
                        // cleared while the activity is still available, the stored fields are
                        // reset, and only then does the login screen start.
                        dialog.dismiss();
                        //退出登录清除tag,别名
                        cancleTagAndAlias();
                        // Empty strings are written in place of the device, user, token and login
                        // values, so any reader of these stores afterwards finds nothing from the
                        // previous session.
                        LoginSP.getInstance().setDevice_id("");
                        LoginSP.getInstance().setDevice_name("");
                        LoginSP.getInstance().setProduct_id("");
                        UserInfoStore.getInstance().setUser_id("");
                        UserInfoStore.getInstance().setToken("");
                        UserInfoStore.getInstance().setUserType("");
                        MySharedPreferences.getInstance(getActivity()).setLoginLine("");
                        Intent in = new Intent(getActivity(), LoginActivity.class);
                        // NEW_TASK combined with CLEAR_TASK finishes every existing activity in
                        // the task, so pressing back on the login screen cannot return to this
                        // screen.
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                    }
                });

        }
    }

    /*清除极光推送(tag, 别名)*/
    private void cancleTagAndAlias() {
        // An empty alias together with an empty tag set tells JPush to clear both; the outcome
        // arrives asynchronously in mAliasCallback.
        Set<String> tags = new HashSet<>();
        JPushInterface.setAliasAndTags(getActivity(), "", tags, mAliasCallback);
    }

    //绑定别名回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
            }
        }
    };



    /* 接收 订阅 */
    @Subscriber(tag = "notifion")
    public void subscribeSearch(String string) {
        // Receives String events posted with the tag "notifion" on the simple EventBus registered
        // in getLayoutResourceId; it only logs them, and the empty-string concatenation prints a
        // null event as "null".
        Log.e("通知更新===", string + "");

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void prepareGlobalInfo() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending calls are cancelled before the bus is unregistered, so none of them can report
        // back to this fragment once it is destroyed.
        for (Call call : mCallList) {
            call.cancel();
        }
        // Matches the registration in getLayoutResourceId; after this line the fragment no longer
        // receives "notifion" events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
