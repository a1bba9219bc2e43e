/*
 * Handles a phone-and-password sign-in screen, marked deprecated. The register link opens
 * RegisterActivity and closes this screen. The forgot-password link opens ForgetPasswordActivity
 * and leaves this screen on the stack. The login button calls submitLogin, which validates input
 * before asking the presenter to log in. onLoginResult takes the outcome: on success it saves the
 * user's id, phone and the whole user as JSON in preferences, then opens MainActivity.
 */
package com.bravaro.quickstores.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;
import cn.udesk.StatusBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;

import base.BaseActivity;
import app.presenter.LoginPresenter;
import app.store.client.utils.SpUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

@Deprecated
public class Login1Activity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.action_bar)
    public View actionBar;
    @BindView(R.id.tv_btn_register)
    public TextView tvBtnRegister;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.btn_login)
    public Button btnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login1;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tagList = new ArrayList<>();
        tagList.add("LOGIN_ACTIVITY_LOGIN");
        return tagList;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarDarkMode(Login1Activity.this, true);
        StatusBarUtils.setColor(Login1Activity.this, ContextCompat.getColor(this, R.color.white), 0);
    }

    @OnClick({R.id.tv_btn_register, R.id.btn_login, R.id.tv_btn_forget})
    public void onViewClicked(View view) {

        // One Intent serves both navigation branches; its target class is set in each case.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.tv_btn_register:
                intent.setClass(Login1Activity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_btn_forget:
                intent.setClass(Login1Activity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                // The keyboard is hidden after submitLogin whether validation passed or a toast
                // stopped it.
                submitLogin();
                // 隐藏软键盘
                KeyboardUtils.hideSoftInput(Login1Activity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, then phone rejected by
     * RegexUtils.isMobileExact, then empty password. A request is sent only if all pass.
     */
    public final void submitLogin() {
        // 手机号
        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        // 密码
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("请输入密码");
            return;
        }
        // Both values are trimmed, so leading or trailing spaces in the password are never sent.
        presenter.login(mobile, password);
    }

    public void onLoginResult(UserEntity.UserBean data) {
        // A null user is the only failure case handled here; any non-null result is treated as
        // success.
        if (data != null) {
            SpUtils.put("USER_ID", data.getId());
            SpUtils.put("USER_PHONE", data.getTelephone());
            // USER_INFO holds the full user serialized by Gson, alongside the id and phone stored
            // under their own keys, all written before MainActivity is started.
            SpUtils.put("USER_INFO", new Gson().toJson(data));
            Intent intent = new Intent(Login1Activity.this, MainActivity.class);
            startActivity(intent);
            ToastUtils.showLong("登录成功！");
            // Finishing removes the login screen, so going back from MainActivity does not return
            // here.
            finish();
        } else {
            ToastUtils.showLong("登录失败！");
        }
    }
}
