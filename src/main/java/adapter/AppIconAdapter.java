package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.AppEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class AppIconAdapter extends a_2<AppEntity.AppEntityBody.AppEntityBodyList, b_2> {

    public AppIconAdapter(int layoutResId, List<AppEntity.AppEntityBody.AppEntityBodyList> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 holder, AppEntity.AppEntityBody.AppEntityBodyList item) {
        holder.setText(R.id.tv_title, item.getApplicationName());
        // The logo URL is baseUrl plus the logo path, joined without a separator; only the target
        // view follows.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.getApplicationLogo())
                .a((ImageView) holder.getView(R.id.iv_icon));
    }
}
