/*
 * Binds home category entries to rows showing the category name and its image. The image loads
 * from the configured base URL plus the item's relative image path. The constructor forwards the
 * layout id and data to BaseQuickAdapter, and the Glide request sets no placeholder or error
 * image.
 */
package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.HomeCategoryEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CategoryAdapter extends BaseQuickAdapter<HomeCategoryEntity.HomeCategoryBean, BaseViewHolder> {
    public CategoryAdapter(int layoutResId, List<HomeCategoryEntity.HomeCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryEntity.HomeCategoryBean item) {

        helper.setText(R.id.tv_title, item.getCategoryName());

        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getCategoryImgUrl())
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
