/*
 * Centered popup that binds a phone number to the account after SMS verification. onCreate finds
 * the phone, code and button views, then wires the code button to validate the number, start a
 * 60-second countdown and request an SMS code, and the bind button to validate both fields and
 * send them. Requests run on a new thread, deliver results on the main thread and are collected in
 * one CompositeDisposable, which doAfterDismiss clears along with the countdown.
 */
package com.caldedor.shortplay.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.caldedor.basemodel.base.BaseObserver;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.R;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePopWindow extends CenterPopupView {

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Assigned at the end of onCreate, so it is set by the time any click listener registered
     * there can run.
     */
    private CountDownTimer countDownTimer;
    private EditText etCode;
    private TextView tvCode;

    public BindPhonePopWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bind_phone;
    }

    @Override
    protected void doAfterDismiss() {
        super.doAfterDismiss();
        // Cancelling here stops a countdown still running when the popup closes.
        countDownTimer.cancel();
        disposable.clear();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);

        tvCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (RegexUtils.isMobileSimple(phone)) {
                    // The button is disabled and the countdown starts before the reply arrives.
                    // onError cancels it and resets the label and the enabled state.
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
                bindPhone(etPhone.getText().toString().trim());
            }
        });

        // 60000 ms in total with 1000 ms ticks; the label shows millisUntilFinished / 1000, so
        // 30400 ms left reads as 30 because of integer division.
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
     * The phone is checked before the code, and the first failing check shows a toast and returns.
     * The code field is read and trimmed twice, once to test and once to send, and both reads see
     * the same text.
     */
    private void bindPhone(String phone) {
        if (!RegexUtils.isMobileSimple(phone)) {
            Toaster.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            Toaster.showShort("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", etCode.getText().toString().trim());
        // On success the popup shows a toast and dismisses; failures go to BaseObserver's default
        // onError, leaving the inputs unchanged.
        BaseObserver<Object> observer = ApiFactory.getApi().bindMobile(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        Toaster.showShort("绑定成功");
                        dismiss();
                    }
                });
        disposable.add(observer);
    }

    private void getPhoneCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // Only the number is sent; the returned body is not used.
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
                        // Runs the shared error handling first, then stops the countdown so the
                        // user can ask for a new code right away.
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
}
