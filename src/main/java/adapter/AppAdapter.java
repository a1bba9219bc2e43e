/*
 * Binds each app list entry to a row layout given by the caller, showing the app name and its logo
 * in a rounded image view. The constructor passes the layout id and list to BaseQuickAdapter,
 * which calls convert for each row it binds.
 */
package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.AppEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.store.client.config.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AppAdapter extends BaseQuickAdapter<AppEntity.AppEntityBody.AppEntityBodyList, BaseViewHolder> {

    public AppAdapter(int layoutResId, List<AppEntity.AppEntityBody.AppEntityBodyList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppEntity.AppEntityBody.AppEntityBodyList item) {
        holder.setText(R.id.tv_title, item.getApplicationName());
        // The logo path is appended to the shared AppConfig base URL. The launcher icon shows
        // while the image loads and if the load fails, and dontAnimate shows the image without a
        // transition.
        Glide.with(getContext())
                .load(AppConfig.getInstance().baseUrl + item.getApplicationLogo())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontAnimate()
                .into((RoundedImageView) holder.getView(R.id.iv_icon));
    }
}
