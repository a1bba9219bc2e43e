/*
 * Binds the user's tool menu entries to rows with the tool title and an icon. The icon loads from
 * the configured base URL plus the item's tool image path. The launcher icon stands in while
 * loading and on error, and dontAnimate shows the loaded image without a transition.
 */
package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.MyMenusEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ToolsMenuAdapter extends BaseQuickAdapter<MyMenusEntity.MyMenusBean, BaseViewHolder> {

    public ToolsMenuAdapter(int layoutResId, List<MyMenusEntity.MyMenusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMenusEntity.MyMenusBean item) {
        helper.setText(R.id.tv_title, item.getToolTitle());
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getToolImage())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontAnimate()
                .into((ImageView)helper.getView(R.id.iv_icon));
    }
}
