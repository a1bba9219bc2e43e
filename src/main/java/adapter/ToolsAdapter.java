/*
 * Shows each tool as an image only. The rounded view loads the configured base URL plus the item's
 * ToolImage field, which is read directly rather than through a getter. The empty-state drawable
 * covers loading and failure, and dontAnimate turns off Glide's transition animation.
 */
package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.ToolsEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ToolsAdapter extends BaseQuickAdapter<ToolsEntity.ToolsBean, BaseViewHolder> {
    public ToolsAdapter(int layoutResId, List<ToolsEntity.ToolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsEntity.ToolsBean item) {
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.ToolImage)
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .dontAnimate()
                .into((RoundedImageView) helper.getView(R.id.riv_tools));
    }
}
