/*
 * Shows course detail entries as rows with a title and a thumbnail drawn in a rounded image view.
 * The thumbnail URL is the configured base URL followed by the item's thumb path. The empty-state
 * drawable appears while it loads or if it fails, and the layout and data come from the
 * constructor.
 */
package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.CourseDetailEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailEntity.CourseDetailBean, BaseViewHolder> {
    public CourseDetailAdapter(int layoutResId, List<CourseDetailEntity.CourseDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailEntity.CourseDetailBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getThumb())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into((RoundedImageView) helper.getView(R.id.iv_course));
    }
}
