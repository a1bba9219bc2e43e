/*
 * Binds app entries to rows with a title and a plain ImageView icon, using the layout id given to
 * the constructor. The icon URL is the configured base URL followed by the item's logo path. The
 * Glide request sets no placeholder or error image, so there is no fallback image while loading or
 * on failure.
 */
package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.AppEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AppIconAdapter extends BaseQuickAdapter<AppEntity.AppEntityBody.AppEntityBodyList, BaseViewHolder> {

    public AppIconAdapter(int layoutResId, List<AppEntity.AppEntityBody.AppEntityBodyList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppEntity.AppEntityBody.AppEntityBodyList item) {
        holder.setText(R.id.tv_title, item.getApplicationName());
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getApplicationLogo())
                .into((ImageView) holder.getView(R.id.iv_icon));
    }
}
