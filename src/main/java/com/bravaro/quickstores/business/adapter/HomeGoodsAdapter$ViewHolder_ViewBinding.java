/*
 * Fills the view fields of a HomeGoodsAdapter.ViewHolder from an inflated item view, and later
 * clears them. The constructor looks up all ten child views by resource id and stores them in the
 * holder. unbind then sets those same fields to null and drops the holder reference, so it works
 * once per binding.
 */
package com.bravaro.quickstores.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.internal.BindingUtils;

import com.bravaro.quickstores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder being filled; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    public HomeGoodsAdapter.ViewHolder target;
    
    public HomeGoodsAdapter$ViewHolder_ViewBinding (HomeGoodsAdapter.ViewHolder target, View source)
    {
        this.target = target;
        
        // Each lookup fails if the id is missing from source or the view is not of the given
        // class; the quoted field name only labels that error.
        target.rivGoods = BindingUtils.findRequiredViewAsType(source, R.id.riv_goods, "field 'rivGoods'", RoundedImageView.class);
        target.tvGoodsName = BindingUtils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvTagSelf = BindingUtils.findRequiredViewAsType(source, R.id.tv_tag_self, "field 'tvTagSelf'", TextView.class);
        target.tvTagHot = BindingUtils.findRequiredViewAsType(source, R.id.tv_tag_hot, "field 'tvTagHot'", TextView.class);
        target.tvTagNew = BindingUtils.findRequiredViewAsType(source, R.id.tv_tag_new, "field 'tvTagNew'", TextView.class);
        target.tvTagFreeShipping = BindingUtils.findRequiredViewAsType(source, R.id.tv_tag_free_shipping, "field 'tvTagFreeShipping'", TextView.class);
        target.tvTagOncePieceShipping = BindingUtils.findRequiredViewAsType(source, R.id.tv_tag_once_piece_shipping, "field 'tvTagOncePieceShipping'", TextView.class);
        target.tvGoodsMoney = BindingUtils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        target.tvGoodsMoneyDot = BindingUtils.findRequiredViewAsType(source, R.id.tv_goods_money_dot, "field 'tvGoodsMoneyDot'", TextView.class);
        target.tvGoodsSaltPrice = BindingUtils.findRequiredViewAsType(source, R.id.tv_goods_salt_price, "field 'tvGoodsSaltPrice'", TextView.class);
    }
    
    @Override
    public void unbind ()
    {
        HomeGoodsAdapter.ViewHolder target = this.target;
        // The reference is read and cleared before the fields, so a repeated call throws here
        // instead of touching a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.rivGoods = null;
        target.tvGoodsName = null;
        target.tvTagSelf = null;
        target.tvTagHot = null;
        target.tvTagNew = null;
        target.tvTagFreeShipping = null;
        target.tvTagOncePieceShipping = null;
        target.tvGoodsMoney = null;
        target.tvGoodsMoneyDot = null;
        target.tvGoodsSaltPrice = null;
    }
}
