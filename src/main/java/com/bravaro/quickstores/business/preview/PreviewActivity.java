/*
 * Full-screen image viewer with no presenter and no tagged requests. initView loads the
 * IMAGE_PREVIEW extra into the bound ImageView with Glide, and tapping the image finishes the
 * activity.
 */
package com.bravaro.quickstores.business.preview;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravaro.quickstores.R;

import base.BaseActivity;
import presenter.BasePresenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 全屏黑底显示 IMAGE_PREVIEW（完整地址）的图片，点击图片关闭。
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.iv_preview)
    public ImageView ivPreview;

    /**
     * Any tap on the preview closes the screen.
     */
    @OnClick({R.id.iv_preview})
    public void close() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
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
        // Runs after the ButterKnife binding in BaseActivity.onCreate, so ivPreview is already
        // set; Glide ties the load to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("IMAGE_PREVIEW")).into(ivPreview);
    }
}
