/*
 * Startup screen that chooses the next screen from two stored values. If the stored agreement flag
 * is "1", an RxJava timer emits two one-second ticks and then calls next(). next() opens
 * LoginActivity when the stored login line is empty and MainActivity otherwise. If the flag is not
 * "1", initData shows a consent dialog. Agreeing stores "1" and opens LoginActivity directly.
 * Refusing shows a second, firmer dialog whose cancel button closes the activity.
 */
package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.FuWuXieYiActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.YinSiActivity;
import com.caldelia.location.R;
import com.caldelia.location.util.MySharedPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StarActivity extends Activity {
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_go)
    TextView tvGo;
    /**
     * 倒计时的总时间
     */
    private static final int COUNT = 2;
    private Disposable disposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour and light mode are set before the content view, and light mode
        // asks for dark status bar icons.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.headcolor2));
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.staractivity);
        //获取是否已同意协议
        if (MySharedPreferences.getInstance(StarActivity.this).getIsAgree().equals("1")) {

            //通过Rxjava操作符实现计时功能
            //  Observable.interval(1, TimeUnit.SECONDS):间隔1秒发送一个数字事件，默认情况下发送无限次数
            //  take() 方法设置总时间，这里设置COUNT是为了我们可以指定自己想要的时间总数
            //  subscribeOn()：指定被观察者在computation线程中运行
            //  observeOn()：指定观察者在 主线程 运行
            disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(COUNT)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aLong -> {
                                // Each tick logs its index, 0 and then 1, because take limits the
                                // stream to COUNT items.
                                LogUtils.i(aLong);
                            }
                            ,
                            throwable -> {
                                // On a timer error only a toast is shown; next() is not called, so
                                // the screen stays.
                                ToastUtils.showShort("计时错误");
                            }
                            ,
                            () -> {
                                // Completion fires after the second tick, about two seconds in,
                                // and this is the only path from the timer to the next screen.
                                next();
                            });

        } else {
            // Without a stored "1" the timer is skipped and the user must answer the consent
            // dialog.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public void initData() {
        // Inflated with no parent, so the layout parameters are given explicitly when the view is
        // set on the dialog.
        View view = getLayoutInflater().inflate(R.layout.start_dialog, null);
        final Dialog dialog = new Dialog(StarActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A touch outside leaves the dialog open, so the user must answer it to continue.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView confirmTv = view.findViewById(R.id.common_dialog_confirm_tv);
        TextView title = view.findViewById(R.id.title);
        TextView phone = view.findViewById(R.id.phone);
        LinearLayout xieyi = view.findViewById(R.id.xieyi);
        // The title and the agreement-link row are made visible in code, so their visibility in
        // the layout file does not matter.
        title.setVisibility(View.VISIBLE);
        xieyi.setVisibility(View.VISIBLE);
        title.setText("服务协议和隐私政策");
        confirmTv.setText("同意");
        phone.setText("请你务必审慎阅读，充分理解《服务协议》和《隐私政策》各条款，包括但不限于为了向你提供内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在系统对应的应用中，变更、删除个人信息并管理你的权限。");
        //点击取消按钮
        view.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first dialog is not dismissed here; the second dialog opens on top of it
                // with the same layout and a stricter message.
                final Dialog firstDialog = dialog;
                com.caldelia.location.util.ToastUtils.showToast(StarActivity.this, "您需要同意后才能继续使用智能洒水APP的服务");
                View view = getLayoutInflater().inflate(R.layout.start_dialog, null);
                final Dialog dialog = new Dialog(StarActivity.this, R.style.transparentFrameWindowStyle);
                dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                TextView confirmTv = view.findViewById(R.id.common_dialog_confirm_tv);
                TextView title = view.findViewById(R.id.title);
                TextView phone = view.findViewById(R.id.phone);
                LinearLayout xieyi = view.findViewById(R.id.xieyi);
                title.setVisibility(View.VISIBLE);
                xieyi.setVisibility(View.VISIBLE);
                title.setText("温馨提示");
                confirmTv.setText("同意");
                phone.setText("为了更好的保障您的合法权益,请仔细阅读我们的《服务协议》和《隐私政策》,我们尊重您的选择权,如果您需要使用智能洒水为您提供的功能服务,您可以在了解并同意后继续使用.");
                //点击取消按钮
                view.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refusing a second time closes both dialogs and the activity without
                        // storing agreement.
                        dialog.dismiss();
                        firstDialog.dismiss();
                        finish();
                    }
                });
                // 点击服务协议
                view.findViewById(R.id.fuwu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(StarActivity.this, FuWuXieYiActivity.class));
                    }
                });
                view.findViewById(R.id.yinsi).setOnClickListener(new View.OnClickListener() {
                    //隐私政策
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(StarActivity.this, YinSiActivity.class));
                    }
                });
                view.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        firstDialog.dismiss();
                        // Storing "1" makes the next launch take the timer path in onCreate.
                        MySharedPreferences.getInstance(StarActivity.this).setIsAgree("1");
                        // Goes straight to LoginActivity instead of through next(), so the stored
                        // login line is not checked on this path.
                        startActivity(new Intent(StarActivity.this, LoginActivity.class));
                        finish();
                    }
                });

            }
        });
        // The agreement links open their pages over the dialog and leave it open, so the user
        // comes back to the same choice.
        view.findViewById(R.id.fuwu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarActivity.this, FuWuXieYiActivity.class));
            }
        });
        view.findViewById(R.id.yinsi).setOnClickListener(new View.OnClickListener() {
            //隐私政策
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarActivity.this, YinSiActivity.class));
            }
        });
        view.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same as in the second dialog: stores "1", opens LoginActivity and finishes this
                // screen.
                MySharedPreferences.getInstance(StarActivity.this).setIsAgree("1");
                startActivity(new Intent(StarActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    // 同意隐私协议
    private void agreementAgree() {
        // Hides both the go button and the agreement text once agreement is given.
        tvGo.setVisibility(View.INVISIBLE);
        tvAgreement.setVisibility(View.INVISIBLE);
    }

    // 不同意隐私协议
    private void agreementReject() {


        // SpanUtils applies each colour and click span to the text appended just before it, so the
        // prefix is black and only the policy title is blue and clickable.
        SpannableStringBuilder spannableString =

                new SpanUtils()

                        .append("勾选即表示您同意")

                        .setForegroundColor(ContextCompat.getColor(this, R.color.black))

                        .append("《个人信息保护政策》")

                        .setForegroundColor(Color.parseColor("#25A7FF"))

                        .setClickSpan(

                                new ClickableSpan() {

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);

                                        // Removes the default underline from the clickable policy
                                        // title while keeping the other drawing state.
                                        ds.setUnderlineText(false);
                                    }

                                    // The span's tap handler is empty, so tapping the title does
                                    // nothing.
                                    @Override

                                    public void onClick(View widget) {
                                    }

                                })

                        .create();

        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        tvAgreement.setText(spannableString);

        tvGo.setOnClickListener(v -> {

            // Stores a boolean under "agreement" through SPUtils, which is separate from the
            // MySharedPreferences flag that onCreate reads.
            SPUtils.getInstance()

                    .put("agreement", true);

            next();

        });

    }

    /**
     * 未登录进入登录界面，否则进入主界面
     */
    private void next() {
        // An empty stored login line counts as not logged in and leads to LoginActivity.
        if (MySharedPreferences.getInstance(StarActivity.this).getLoginLine().equals("")) {
            startActivity(new Intent(StarActivity.this, LoginActivity.class));
        } else {
            startActivity(new Intent(StarActivity.this, MainActivity.class));
        }
            // Runs on both paths so that back from the next screen does not return here.
            finish();
    }
}
