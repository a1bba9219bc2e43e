/*
 * Reads the phone, code and password fields, validates them with the shared checkInput, and passes
 * valid input to the presenter's register call. onRegistered shows a toast, opens Login1Activity
 * and closes this screen.
 */
package com.bravaro.quickstores.business.view;

import android.content.Intent;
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

import base.BaseActivity;
import app.presenter.RegisterPresenter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 手机号、验证码、密码注册；成功后打开登录页并关闭本页。
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> {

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
    @BindView(R.id.btn_register)
    public Button btnRegister;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // Builds a fresh list on each call holding two tag strings; among these screens, this is
        // the only one that returns a non-null list.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("REGISTER_ACTIVITY_CHECK_PHONE");
        tags.add("REGISTER_ACTIVITY_REGISTER");
        return tags;
    }

    @Override
    public RegisterPresenter createPresenter() {
        // The only screen in this group with a presenter; onViewClicked reaches it through the
        // inherited presenter field.
        return new RegisterPresenter();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("注册");
    }

    @OnClick({R.id.iv_left, R.id.btn_register})
    public void onViewClicked(View view) {
        // Dispatches on the view id, because the binding sends both the back icon and the register
        // button to this method.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_register:
                // The values are trimmed first, so input made only of spaces counts as empty in
                // checkInput: for example, "  " becomes "" and fails the first check.
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (checkInput(phone, code, password)) {
                    // The argument order here is phone, password, code, while checkInput takes
                    // phone, code, password; swapping the last two would send the code as the
                    // password.
                    presenter.register(phone, password, code);
                }
                break;
        }
    }

    /**
     * 依次检查：手机号为空、不是手机号、验证码为空、密码为空；第一个不通过的提示后返回 false。
     * 忘记密码页也用它。
     */
    public static boolean checkInput(String phone, String code, String password) {
        // A null phone counts as empty too. Only the first failure produces a toast: a phone of ""
        // gives the empty-number message, and a phone of "12345" with an empty code gives the
        // wrong-number message, not the missing-code one.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("请输入密码");
            return false;
        }
        // The password is only checked for being empty; no length or format rule applies.
        return true;
    }

    public void onRegistered() {
        // After the toast, the login screen is started and finish() removes this one, so pressing
        // back on the login screen does not return here.
        ToastUtils.showLong("注册成功");
        startActivity(new Intent(this, Login1Activity.class));
        finish();
    }
}
