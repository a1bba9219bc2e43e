/*
 * Binds course type entries to rows that show the type name as the title and an icon. The icon
 * loads from the configured base URL plus the item's icon path. BaseQuickAdapter supplies the
 * holder for the layout id given to the constructor, and the empty-state drawable covers loading
 * and failed loads.
 */
package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.CourseBean;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.tv_title, item.getTypeName());
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getIconUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
