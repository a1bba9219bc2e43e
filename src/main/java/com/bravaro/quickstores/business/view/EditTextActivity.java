/*
 * Edits one text value for a caller and returns it as an activity result. The caller passes the
 * title in EXTRA_KEY_TITLE and the starting value in EXTRA_KEY_VALUE; the title also builds the
 * field's hint. Back returns RESULT_CANCELED. Save returns RESULT_OK with the trimmed text in
 * EXTRA_KEY_RESULT_VALUE, but only when that text is not empty.
 */
package com.bravaro.quickstores.business.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;

import base.BaseActivity;
import presenter.BasePresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class EditTextActivity extends BaseActivity {
    /**
     * Kept after initView because the empty-input toast builds its message from it.
     */
    public String title;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.action_bar)
    public View actionBar;


    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));

        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        tvTitle.setText(title);
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        etValue.setHint("请输入" + title);
        String value = getIntent().getStringExtra("EXTRA_KEY_VALUE");
        // A missing extra gives null, which the text field shows as empty text.
        etValue.setText(value);



    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, and getRequestTags also returns null.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Back ends the screen with RESULT_CANCELED and no result data.
                setResult(Activity.RESULT_CANCELED);
                this.finish();
                break;
            case R.id.btn_save:
                // Trimming makes whitespace-only input count as empty. For example, "  " trims to
                // "", so a toast is shown and the screen stays open.
                String value = etValue.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showLong("请输入" + title);
                return;
                }

                // The result carries only the trimmed value, under EXTRA_KEY_RESULT_VALUE.
                Intent i = new Intent();
                i.putExtra("EXTRA_KEY_RESULT_VALUE", value);
                setResult(Activity.RESULT_OK,i);
                this.finish();
                break;
        }
    }
}
