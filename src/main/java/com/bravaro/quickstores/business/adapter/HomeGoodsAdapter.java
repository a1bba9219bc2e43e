/*
 * Binds GoodsBean items into the rows of a home goods list. getView inflates the row layout once,
 * keeps its ViewHolder in the view's tag, and on every call fills the holder from the item at that
 * position. It sets a remote image, the name, five tag labels shown or hidden by flags, and two
 * prices. The purchase price is split so its integer and fractional parts sit in separate text
 * views.
 */
package com.bravaro.quickstores.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.GoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import app.core.ui.widget.list.BaseListAdapter;

import java.util.List;
import java.util.Locale;

public class HomeGoodsAdapter extends BaseListAdapter<GoodsBean>
{
    
    /**
     * Glide requests use this context; the layout inflater uses adapterContext from the base class
     * instead.
     */
    public Context context;
    
    public HomeGoodsAdapter (Context context, List<GoodsBean> list)
    {
        super(context, list);
        this.context = context;
    }
    
    @SuppressLint("DefaultLocale")
    @Override
    public View getView (int position, View convertView)
    {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.item_home_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        GoodsBean bean = items != null ? items.get(position) : null;
        Glide.with(context)
            .load("http://images.example/app/" + bean.getGoodsSamllImgUrl())
            .placeholder(R.mipmap.ic_empty)
            .error(R.mipmap.ic_empty)
            .dontAnimate()
            .into(holder.rivGoods);
        holder.tvGoodsName.setText(bean.getGoodsName());
        
        // Visibility is set in both directions because a recycled row may still show tags from its
        // previous item.
        holder.tvTagSelf.setVisibility(bean.isZiYing() ? View.VISIBLE : View.GONE);
        holder.tvTagHot.setVisibility(bean.isHot() ? View.VISIBLE : View.GONE);
        holder.tvTagNew.setVisibility(bean.isNew() ? View.VISIBLE : View.GONE);
        holder.tvTagFreeShipping.setVisibility(bean.isBaoYou() ? View.VISIBLE : View.GONE);
        holder.tvTagOncePieceShipping.setVisibility(bean.isYjdf() ? View.VISIBLE : View.GONE);
        
        // Locale.US guarantees a '.' separator for indexOf. For 12.5 the string is "12.50", so the
        // integer view gets "12" and the second view gets ".50".
        String price = String.format(Locale.US, "%.2f", bean.getPurchasePrice());
        holder.tvGoodsMoney.setText(price.substring(0, price.indexOf('.')));
        holder.tvGoodsMoneyDot.setText(price.substring(price.indexOf('.')));
        holder.tvGoodsSaltPrice.setText(String.format("零售价：￥%.2f", bean.getMarkerPrice()));
        // The strike-through flag stays on the view's paint, so setting it again on a recycled row
        // changes nothing.
        holder.tvGoodsSaltPrice.getPaint().setStrikeThruText(true); //中划线
        
        
        return convertView;
    }
    
    
    public class ViewHolder
    {
        
        @BindView(R.id.riv_goods) public RoundedImageView rivGoods;
        @BindView(R.id.tv_goods_name) public TextView tvGoodsName;
        @BindView(R.id.tv_tag_self) public TextView tvTagSelf;
        @BindView(R.id.tv_tag_hot) public TextView tvTagHot;
        @BindView(R.id.tv_tag_new) public TextView tvTagNew;
        @BindView(R.id.tv_tag_free_shipping) public TextView tvTagFreeShipping;
        @BindView(R.id.tv_tag_once_piece_shipping) public TextView tvTagOncePieceShipping;
        @BindView(R.id.tv_goods_money) public TextView tvGoodsMoney;
        @BindView(R.id.tv_goods_money_dot) public TextView tvGoodsMoneyDot;
        @BindView(R.id.tv_goods_salt_price) public TextView tvGoodsSaltPrice;
        
        public ViewHolder (View itemView)
        {
            ButterKnife.bind(this, itemView);
        }
    }
}
