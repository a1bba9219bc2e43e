/*
 * Configures a WebView from intent extras in initView. Both the back icon and the system back key
 * step back through the page history before the screen is left.
 */
package com.bravaro.quickstores.business.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import app.store.client.ui.navigation.Navigator;

import java.util.ArrayList;

/**
 * 网页：打开 url；url 为空时显示 content 的 HTML。hasNav（默认 true）控制标题栏，
 * openStore 为 true 时返回离开页面后打开"我的"。
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.web_view)
    public WebView webView;
    /**
     * Read once from the intent in initView; back() consults it only when the WebView has no
     * earlier page.
     */
    public boolean openStore;

    @OnClick({R.id.iv_left})
    public void back() {
        // History is used up first: after opening url and following two links, the first two
        // presses call goBack and only the third reaches finish().
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (openStore) {
            // Only reached once there is no history left; when openStore is false, the screen
            // simply finishes.
            Navigator.navigate(this, 1, true);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        actionBar.setVisibility(getIntent().getBooleanExtra("hasNav", true) ? View.VISIBLE : View.GONE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        openStore = getIntent().getBooleanExtra("openStore", false);

        // JavaScript is enabled for every page this screen loads, whether it comes from url or
        // from content.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app, so they build the history that canGoBack() in back() checks.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so either one falls back
        // to the content extra.
        if (TextUtils.isEmpty(url)) {
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }
}
