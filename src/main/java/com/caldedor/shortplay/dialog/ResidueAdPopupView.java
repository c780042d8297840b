/*
 * Shows a centered XPopup dialog with one of two messages, chosen by which constructor built it.
 * The (useBean, itemCount) constructor gives the ad-count message, and the (all) constructor gives
 * the red-packet experience message. Both close buttons dismiss the dialog. The two link buttons
 * also post a switchTab event on the default EventBus first.
 */
package com.caldedor.shortplay.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.caldedor.basemodel.bean.BoxUseBean;
import com.caldedor.basemodel.bean.UserMesBean;
import com.caldedor.basemodel.constant.EventConstant;
import com.caldedor.basemodel.constant.EventMessage;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.R;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

public class ResidueAdPopupView extends CenterPopupView {
    private BoxUseBean useBean;
    /**
     * The default of -1 selects the ad-count mode; only the second constructor can change it.
     */
    private int itemCount, all = -1;

    public ResidueAdPopupView(Context context, BoxUseBean useBean, int itemCount) {
        super(context);
        this.useBean = useBean;
        this.itemCount = itemCount;
    }

    public ResidueAdPopupView(Context context, int all) {
        super(context);
        this.all = all;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_residuead;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_drama).setOnClickListener(view -> {
            // Tab index 1 here and 2 below; the EventBus subscriber decides what each index opens.
            EventBus.getDefault().post(new EventMessage<>(EventConstant.switchTab, 1));
            dismiss();
        });
        findViewById(R.id.tv_draw).setOnClickListener(view -> {
            EventBus.getDefault().post(new EventMessage<>(EventConstant.switchTab, 2));
            dismiss();
        });
        TextView tvDay = findViewById(R.id.tv_day),
                tvNum = findViewById(R.id.tv_num);
        try {
            // Any value other than -1 selects the experience message and hides the red hint.
            if (all != -1) {
                findViewById(R.id.tv_red_hint).setVisibility(GONE);
                UserMesBean bean = UserManage.getInstance().getUserMes();
                if (bean != null) {
                    // The remaining count is the box level minus today's level, so 10 and 4 give
                    // "再开6个".
                    tvNum.setText("再开" + (bean.getExperience_box_level() - bean.getExperience_box_level_today()) + "个红包，奖励2000经验值");
                    tvDay.setText(Html.fromHtml("经验值可<font color='#FF1717'>提升等级</font>，获得提现<font color='#FF1717'>资格</font>"));
                } else {
                    // With no cached user, a fixed count of 10 is shown.
                    tvNum.setText("再开10个红包，奖励2000经验值");
                    tvDay.setText(Html.fromHtml("经验值可<font color='#FF1717'>提升等级</font>，获得提现<font color='#FF1717'>资格</font>"));
                }
            } else {
                // For example, level_need 5 and level 2 give 3 more ads.
                tvNum.setText("再看" + (useBean.getLevel_need() - useBean.getLevel()) + "次广告后领");
                tvDay.setText(Html.fromHtml("每天<font color='#FF1717'>" + itemCount + "</font>次机会，红包<font color='#FF1717'>自动提现</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
