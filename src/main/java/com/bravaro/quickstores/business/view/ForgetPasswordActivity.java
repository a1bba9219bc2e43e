/*
 * Resets a forgotten password from a phone number, an SMS code and a new password. Submit trims
 * the three inputs and lets RegisterActivity.checkInput decide whether they are acceptable; only
 * then does it call the presenter. onPasswordChanged shows a success toast and closes the page.
 * Back and submit share one click handler that branches on the view id.
 */
package com.bravaro.quickstores.business.view;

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

import base.BaseActivity;
import app.presenter.ForgetPasswordPresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 用手机号和验证码重设密码，成功后关闭本页。
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("FORGET_PASSWORD_ACTIVITY_CHANGE_PASSWORD");
        return tags;
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("忘记密码");
    }

    @OnClick({R.id.iv_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_submit:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The password is trimmed like the other fields, so spaces typed at either end of
                // it are dropped before it is checked and sent.
                String password = etPassword.getText().toString().trim();
                // A false result sends nothing, and this method shows no message of its own.
                if (RegisterActivity.checkInput(phone, code, password)) {
                    // changePassword 的参数按原样交给 UserService.resetPassword(phone, password, smsCode)
                    presenter.changePassword(phone, password, code);
                }
                break;
        }
    }

    public void onPasswordChanged() {
        ToastUtils.showLong("密码修改成功");
        // Closing the page returns the user to whichever screen opened it.
        finish();
    }
}
