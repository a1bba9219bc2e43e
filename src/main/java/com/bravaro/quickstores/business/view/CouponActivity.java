/*
 * Redeems a coupon code typed by the user. The receive button reads and trims the code, and an
 * empty code stops with a toast. Otherwise the code goes to the presenter's receiveCoupon, and
 * showCoupon then writes the amount with a yuan suffix and confirms with a toast. The back icon
 * and the receive button share one click handler that branches on the view id.
 */
package com.bravaro.quickstores.business.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.CouponEntity;

import base.BaseActivity;
import app.presenter.CouponPresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 输入客服给的优惠券码领取优惠券，领到后显示金额。
 */
public class CouponActivity extends BaseActivity<CouponPresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.et_coupon_code)
    public EditText etCouponCode;
    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;
    @BindView(R.id.btn_receive)
    public Button btnReceive;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("COUPON_ACTIVITY_RECEIVE");
        return tags;
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("优惠券");
    }

    @OnClick({R.id.iv_left, R.id.btn_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_receive:
                // Trimming first means a code of only spaces counts as empty; for example "  "
                // becomes "" and triggers the prompt below.
                String couponKey = etCouponCode.getText().toString().trim();
                if (TextUtils.isEmpty(couponKey)) {
                    ToastUtils.showLong("请输入优惠券码");
                    // return leaves the switch before the request, so nothing is sent for an empty
                    // code.
                    return;
                }
                presenter.receiveCoupon(couponKey);
                break;
        }
    }

    public void showCoupon(CouponEntity.CouponDataEntity coupon) {
        // Concatenation renders whatever getMoney returns; for example, a money of 5 shows as 5元.
        tvCouponMoney.setText(coupon.getMoney() + "元");
        ToastUtils.showLong("领取成功");
    }
}
