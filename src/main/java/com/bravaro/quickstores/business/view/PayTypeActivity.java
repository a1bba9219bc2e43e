/*
 * Shows a static upgrade screen with a styled title bar and a back icon; it has no presenter and
 * no request tags.
 */
package com.bravaro.quickstores.business.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;

import base.BaseActivity;
import presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 开店升级：不做支付，只提示联系客服开通（布局中）。
 */
public class PayTypeActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    /**
     * Finishes without setting a result, so a caller waiting for one gets the default cancelled
     * code.
     */
    @OnClick({R.id.iv_left})
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // Returns null, as createPresenter below does, because nothing in this class issues a
        // request.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The bar is made translucent before actionBar is padded and coloured; the title text is
        // set here, not in the layout.
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("开店升级");
    }
}
