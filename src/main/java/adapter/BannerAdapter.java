/*
 * Fills banner rows with a title, a description and an image, using the layout id passed in.
 * BaseQuickAdapter calls convert for each bound row. The image URL is the configured base URL plus
 * the item's relative image path, and the empty-state drawable is used while loading and on error.
 */
package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.BannerEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BannerAdapter extends BaseQuickAdapter<BannerEntity.BannerBean, BaseViewHolder> {

    public BannerAdapter(int layoutResId, List<BannerEntity.BannerBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity.BannerBean item) {
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDescription());
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getImgUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.imgIcon));
    }
}
