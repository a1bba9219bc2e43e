/*
 * Renders a product card for each goods item in a RecyclerView. The card has a rounded thumbnail,
 * the name, tag badges, the purchase price split into whole and fractional parts, and a
 * struck-through retail price. It also has a button whose click depends on the stored user
 * profile. Each bind sets a new click listener, which replaces the one from the row's previous
 * item.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.GoodsBean;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Locale;

import app.store.client.config.AppConfig;
import app.store.client.ui.navigation.Navigator;
import app.store.client.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getGoodsSamllImgUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .dontAnimate()
                .into((RoundedImageView) helper.getView(R.id.riv_goods));
        // fixed locale so the decimal point can be split off below
        String formatPrice = String.format(Locale.US, "%.2f", item.getPurchasePrice());
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // Each badge is hidden when its flag is false and shown when it is true, so a recycled row
        // never keeps the previous item's badges.
        helper.setGone(R.id.tv_tag_self, !item.isZiYing());
        helper.setGone(R.id.tv_tag_hot, !item.isHot());
        helper.setGone(R.id.tv_tag_new, !item.isNew());
        helper.setGone(R.id.tv_tag_free_shipping, !item.isBaoYou());
        helper.setGone(R.id.tv_tag_once_piece_shipping, !item.isYjdf());
        // For a price of 12.5 the formatted string is "12.50", so the whole-number view gets "12"
        // and the decimal view gets ".50", dot included.
        helper.setText(R.id.tv_goods_money, formatPrice.substring(0, formatPrice.indexOf('.')));
        helper.setText(R.id.tv_goods_money_dot, formatPrice.substring(formatPrice.indexOf('.')));
        helper.setText(R.id.tv_goods_salt_price, String.format("零售价：￥%.2f", item.getMarkerPrice()));
        ((TextView) helper.getView(R.id.tv_goods_salt_price)).getPaint().setStrikeThruText(true);

        ((TextView) helper.getView(R.id.tvGetPrice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user profile is read as JSON from SpUtils. If no profile is stored, the
                // click does nothing.
                String USER_INFO = SpUtils.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(USER_INFO)) {
                    UserEntity.UserBean userBean = new Gson().fromJson(USER_INFO, UserEntity.UserBean.class);
                    // An isApprove of 0 navigates with 1 and true; any other value navigates with
                    // 2 and false.
                    if (userBean.getIsApprove() == 0) {
                        //跳转认证
                        Navigator.navigate(getContext(), 1, true);
                    } else {
                        Navigator.navigate(getContext(), 2, false);

                    }
                }
            }
        });
    }
}
