/*
 * Centered reward popup with a two-step button: the first tap plays a rewarded video, and once the
 * ad closes with a verified reward the popup shows the credited amount, hides tvHighest and the
 * video icon, and switches the button so the next tap dismisses. The ad callback writes into the
 * view fields, which are looked up right after the ad manager is created and before any tap can
 * show an ad.
 */
package com.caldedor.shortplay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.caldedor.basemodel.bean.AdExperienceBean;
import com.caldedor.basemodel.constant.EventConstant;
import com.caldedor.basemodel.constant.EventMessage;
import com.caldedor.basemodel.myInterface.SimpleAdInterface;
import com.caldedor.basemodel.util.CalculateUtils;
import com.caldedor.basemodel.util.RewardVideoManage;
import com.caldedor.shortplay.R;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

public class BoxPopupView extends CenterPopupView {

    private TextView tvNum;
    private TextView tvHighest;
    private ImageView ivVideo;
    private TextView tvReceive;
    /**
     * 0 means the reward has not been earned yet and a tap shows the ad; 1 means it was granted
     * and a tap closes the popup.
     */
    private int type = 0;

    public BoxPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RewardVideoManage rewardVideoManage = new RewardVideoManage(getContext(), new SimpleAdInterface() {
            @Override
            public void onAdClose(boolean rewardVerify, AdExperienceBean adExperienceBean) {
                super.onAdClose(rewardVerify, adExperienceBean);
                if (rewardVerify) {
                    // The amount comes from the wallet record in the ad result and is converted
                    // with centToDollar before display, prefixed with a plus sign.
                    float dollarAmount = CalculateUtils.centToDollar(
                            adExperienceBean
                                    .getUser_wallet().getRecord().getAmount()
                    );
                    tvNum.setText("+" + dollarAmount);
                    tvHighest.setVisibility(GONE);
                    ivVideo.setVisibility(GONE);
                    tvReceive.setText("开心收下");
                    type = 1;
                    // RedReceiveSuccess is posted with no payload, and only after a verified reward.
                    EventBus.getDefault().post(new EventMessage<>(EventConstant.RedReceiveSuccess, null));
                } else {
                    // An unverified close leaves type at 0, so tapping again shows another ad.
                    ToastUtils.showShort("您没有看完广告，无法获得奖励");
                }
            }
        }, 4);
        tvNum = findViewById(R.id.tv_num);
        tvHighest = findViewById(R.id.tv_highest);
        ivVideo = findViewById(R.id.iv_video);
        tvReceive = findViewById(R.id.tv_receive);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.rl_receive).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    rewardVideoManage.showAd();
                } else {
                    dismiss();
                }
            }
        });
    }
}
