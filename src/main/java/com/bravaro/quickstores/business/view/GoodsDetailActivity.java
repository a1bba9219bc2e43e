/*
 * Fills a product detail screen from three separate loads started in initView, all keyed by the
 * same GOODS_ID extra. The three public setters each fill only their own view and share no state,
 * so their results can be applied in any order. If one never runs, its view keeps whatever the
 * layout shows. The back arrow in the action bar finishes the activity.
 */
package com.bravaro.quickstores.business.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.ColorEntity;
import com.bravaro.quickstores.network.entity.GoodsBean;
import com.bravaro.quickstores.network.entity.GoodsCommentEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import base.BaseActivity;
import app.presenter.GoodsDetailPresenter;
import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情：按 GOODS_ID 加载详情、前 10 条评价和颜色。
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> {

    /**
     * The status-bar padding is added to this bar in initView, so the title sits below the system
     * bar.
     */
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv_goods)
    public RoundedImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_colors)
    public TextView tvColors;
    @BindView(R.id.tv_comments)
    public TextView tvComments;

    @OnClick({R.id.iv_left})
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL");
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COMMENTS");
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COLORS");
        return tags;
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    public void initView() {
        // The content is first made to extend under a transparent status bar. The next call then
        // pads the action bar by the status-bar height, so the bar is not drawn underneath it.
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("商品详情");

        // If the extra is missing, the id is 0, and all three loads are still made with 0.
        int id = getIntent().getIntExtra("GOODS_ID", 0);
        presenter.loadGoodsDetail(id);
        // Asks for page 1 with 10 items. The count passed to setComments can be larger than the
        // number of comments listed.
        presenter.loadGoodsComments(id, 1, 10);
        presenter.loadGoodsColors(id);
    }

    public void setGoodsDetail(GoodsBean goods) {
        // The image URL is the configured base URL followed by the product's small-image path.
        // Both the placeholder and the error image use ic_empty.
        Glide.with(this)
                .load(AppConfig.getInstance().baseUrl + goods.getGoodsSamllImgUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into(ivGoods);
        tvGoodsName.setText(goods.getGoodsName());
        // Locale.US keeps a dot as the decimal separator, so a price of 12.5 shows as "￥12.50".
        tvGoodsPrice.setText(String.format(Locale.US, "￥%.2f", goods.getPurchasePrice()));
    }

    /**
     * "评价（N）" 后每行一条评价内容；body 为空时只显示数量。
     */
    public void setComments(GoodsCommentEntity.GoodsCommentListBean body, int total) {
        StringBuilder text = new StringBuilder("评价（" + total + "）");
        // With a null body only the heading with the total is shown. With a non-null body,
        // getList() must not be null, or the loop throws.
        if (body != null) {
            for (GoodsCommentEntity.GoodsCommentListBean.GoodsCommentBean comment : body.getList()) {
                text.append("\n").append(comment.getContent());
            }
        }
        tvComments.setText(text);
    }

    public void setColors(List<ColorEntity.ColorBean> colors) {
        List<String> names = new ArrayList<>();
        // A null list throws here. An empty list clears the text.
        for (ColorEntity.ColorBean color : colors) {
            names.add(color.getName());
        }
        // The names are joined with two spaces, so red and blue become "红  蓝".
        tvColors.setText(TextUtils.join("  ", names));
    }
}
