/*
 * ListView counterpart of the RecyclerView goods card. Its convert binds one goods item into the
 * cached views of a ViewHolder from BaseListAdapter: thumbnail, name, optional tag badges, the
 * split purchase price and a price button. The button's click handler reads the stored user
 * profile and navigates according to its approval flag.
 */
package adapter;

import android.content.Context;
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

public class GoodsListAdapter extends BaseListAdapter<GoodsBean> {
    /**
     * Set once at construction. When it is false, convert never touches the badge views.
     */
    public boolean showTags = true;

    public GoodsListAdapter(Context context, List<GoodsBean> data, int layoutId, boolean showTags) {
        super(context, data, layoutId);
        this.showTags = showTags;
    }


    @Override
    public void convert(ViewHolder holder, GoodsBean goodsBean) {
        RoundedImageView iv_goods = holder.findView(R.id.riv_goods);
        String iconUrl = AppConfig.getInstance().baseUrl + goodsBean.getGoodsSamllImgUrl();
        Glide.with(context)
                .load(iconUrl)
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .dontAnimate()
                .into(iv_goods);
        holder.setText(R.id.tv_goods_name, goodsBean.getGoodsName());
        // With tags turned off, the badges keep the visibility the inflated layout gives them.
        if (showTags) {
            holder.findView(R.id.tv_tag_self).setVisibility(goodsBean.isZiYing()?View.VISIBLE:View.GONE);
            holder.findView(R.id.tv_tag_hot).setVisibility(goodsBean.isHot()?View.VISIBLE:View.GONE);
            holder.findView(R.id.tv_tag_new).setVisibility(goodsBean.isNew()?View.VISIBLE:View.GONE);
            holder.findView(R.id.tv_tag_free_shipping).setVisibility(goodsBean.isBaoYou()?View.VISIBLE:View.GONE);
            holder.findView(R.id.tv_tag_once_piece_shipping).setVisibility(goodsBean.isYjdf()?View.VISIBLE:View.GONE);
        }
        // fixed locale so the decimal point can be split off below
        String formatPrice = String.format(Locale.US, "%.2f", goodsBean.getPurchasePrice());
        // For a price of 3 the string is "3.00", so "3" goes to the whole-number view and ".00" to
        // the decimal view.
        holder.setText(R.id.tv_goods_money, formatPrice.substring(0, formatPrice.indexOf('.')));
        holder.setText(R.id.tv_goods_money_dot, formatPrice.substring(formatPrice.indexOf('.')));
        ((TextView)holder.findView(R.id.tvGetPrice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no profile is stored, the click is ignored. Otherwise the JSON is parsed:
                // isApprove 0 navigates with 1 and true, and any other value with 2 and false.
                String USER_INFO = SpUtils.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(USER_INFO)) {
                    UserEntity.UserBean userBean = new Gson().fromJson(USER_INFO, UserEntity.UserBean.class);
                    if (userBean.getIsApprove() == 0) {
                        //跳转认证
                        Navigator.navigate(context, 1, true);
                    } else {
                        Navigator.navigate(context, 2, false);
                    }
                }
            }
        });
    }
}
