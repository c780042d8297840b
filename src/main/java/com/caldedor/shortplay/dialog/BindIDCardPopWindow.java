/*
 * Centered popup that collects a phone number, SMS code, real name and 18-digit ID number and
 * submits them for real-name verification. onCreate finds the views, fills in the tax notice, and
 * wires two clicks: the code button validates the phone, starts a 60-second countdown and requests
 * an SMS code, while the bind button validates all four fields and sends them. Both requests run
 * on a new thread and report on the main thread, and their observers sit in one
 * CompositeDisposable that is cleared, along with the countdown, once the popup is dismissed.
 */
package com.caldedor.shortplay.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.caldedor.basemodel.base.BaseObserver;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.UrlConfig;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.activity.WebViewActivity;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindIDCardPopWindow extends CenterPopupView {

    /**
     * Holds every in-flight request so doAfterDismiss can dispose them together, and a response
     * arriving after dismissal is not delivered.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Assigned at the end of onCreate, so doAfterDismiss relies on onCreate having run first.
     */
    private CountDownTimer countDownTimer;
    private EditText etCode;
    private TextView tvCode;
    private EditText etName;
    private EditText etIDCard;


    public BindIDCardPopWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_id_card;
    }

    @Override
    protected void doAfterDismiss() {
        super.doAfterDismiss();
        // Stopping the timer keeps onTick from writing to the label after the popup has closed.
        countDownTimer.cancel();
        disposable.clear();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etPhone = findViewById(R.id.et_phone);
        etName = findViewById(R.id.et_name);
        etIDCard = findViewById(R.id.et_id_card);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        TextView tvPrivacy = findViewById(R.id.tv_privacy);
        TextView tvContent = findViewById(R.id.tv_content);
        initTaxNoticeTv(tvContent);
        tvCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (RegexUtils.isMobileSimple(phone)) {
                    // The button is disabled and the countdown starts before the SMS request
                    // returns. onError cancels it and restores the label if sending fails.
                    tvCode.setEnabled(false);
                    countDownTimer.start();
                    getPhoneCode(phone);
                } else {
                    Toaster.showShort("请输入正确的手机号");
                }
            }
        });

        findViewById(R.id.tv_bind).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bindIDCard(etPhone.getText().toString().trim());
            }
        });

        // Counts down 60 seconds in 1-second steps; onTick shows whole seconds left by integer
        // division, so 42500 ms reads as 42, and onFinish restores the label and re-enables the
        // button.
        countDownTimer = new CountDownTimer(60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCode != null) {
                    tvCode.setText(String.format("%d 秒后重试", millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (tvCode != null) {
                    tvCode.setEnabled(true);
                    tvCode.setText("获取验证码");
                }
            }
        };
    }

    /**
     * Checks run in the order phone, code, name, ID number, and the first failure shows a toast
     * and returns, so one problem is reported per tap. Every value is trimmed first, so input made
     * only of spaces counts as empty.
     */
    private void bindIDCard(String phone) {
        String code = etCode.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String idCard = etIDCard.getText().toString().trim();

        if (!RegexUtils.isMobileSimple(phone)) {
            Toaster.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            Toaster.showShort("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            Toaster.showShort("请输入真实姓名");
            return;
        }

        // isIDCard18 accepts only the 18-character form, so 15-character numbers are rejected
        // here.
        if (!RegexUtils.isIDCard18(idCard)) {
            Toaster.showShort("请输入正确身份证号码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("real_name", name);
        params.put("id_card", idCard);
        params.put("mobile", phone);
        params.put("code", code);
        // On success the popup closes itself; failures go to BaseObserver's default handling, and
        // the fields keep their contents for another try.
        BaseObserver<Object> observer = ApiFactory.getApi().realName(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        Toaster.showShort("实名认证成功");
                        dismiss();
                    }
                });
        disposable.add(observer);
    }

    private void getPhoneCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // Only the mobile number is sent; the response body is not read, only success or failure
        // matters.
        BaseObserver<Object> observer = ApiFactory.getApi().sendSmsCode(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        // The button stays disabled until onFinish re-enables it when the 60
                        // seconds end.
                        if (tvCode != null) {
                            tvCode.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the countdown is stopped so the
                        // button can be used again at once rather than after 60 seconds.
                        super.onError(e);
                        countDownTimer.cancel();
                        tvCode.setText("获取验证码");
                        if (tvCode != null) {
                            tvCode.setEnabled(true);
                        }
                    }
                });
        disposable.add(observer);
    }

    private void initPrivacy(TextView tv) {
        tv.setLineSpacing(8f, 1f);
        // LinkMovementMethod is what lets the ClickableSpan respond to taps; without it the link
        // text would render but ignore clicks.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");
        tv.append("继续表示同意");
        tv.append(generateSpan("「自由职业者服务协议」", UrlConfig.getFreePrivacy()));
    }

    /**
     * Turns the whole text into a link that opens WebViewActivity with the url and uses the text
     * as the page title; FLAG_ACTIVITY_NEW_TASK allows the start from a context that may not be an
     * Activity.
     */
    private SpannableString generateSpan(String text, String url) {
        SpannableString spanableInfo = new SpannableString(text);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Context context = widget.getContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("webTitle", text);
                context.startActivity(intent);
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    private void initTaxNoticeTv(TextView tv) {
        tv.setLineSpacing(8f, 1f);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing first means a repeat call rebuilds the text instead of appending a second copy.
        tv.setText("");
        tv.append("根据相关法规要求，个人获得现金奖励，需要填报个人所得税(");
        tv.append(generateSpan("所涉及的个人所得税，将由我方替您缴纳，无需您个人支付，也不会从提现金额中扣减"));
        tv.append(")。基于上述目的，我们需要收集您的个人身份证信息进行实名认证");
        tv.append(generateSpan("(与微信实名信息保持一致)"));
        tv.append("。若未实名认证，您将无法继续提现，但不会影响您使用其他功能或服务。");
    }

    /**
     * Overload without a URL: it only colors the whole text with a fixed foreground color and adds
     * no click behavior.
     */
    private SpannableString generateSpan(String text) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3535"));
        spannableString.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
