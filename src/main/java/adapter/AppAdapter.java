package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.AppEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class AppAdapter extends a_2<AppEntity.AppEntityBody.AppEntityBodyList, b_2> {

    public AppAdapter(int layoutResId, List<AppEntity.AppEntityBody.AppEntityBodyList> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 holder, AppEntity.AppEntityBody.AppEntityBodyList item) {
        holder.setText(R.id.tv_title, item.getApplicationName());
        // The logo path is appended to baseUrl as is, with no separator, and the view must be a
        // RoundedImageView or the cast throws.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.getApplicationLogo())
                .c(R.mipmap.ic_launcher)
                .a(R.mipmap.ic_launcher)
                .b()
                .a((RoundedImageView) holder.getView(R.id.iv_icon));
    }
}
