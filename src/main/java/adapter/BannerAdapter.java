package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.BannerEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class BannerAdapter extends a_2<BannerEntity.BannerBean, b_2> {

    public BannerAdapter(int layoutResId, List<BannerEntity.BannerBean> data) {
        super(layoutResId,data);
    }

    @Override
    public void a(b_2 helper, BannerEntity.BannerBean item) {
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDescription());
        // The image path is appended directly to baseUrl; the target must be an ImageView, and
        // ic_empty is passed to both calls.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.getImgUrl())
                .c(R.mipmap.ic_empty)
                .a(R.mipmap.ic_empty)
                .a((ImageView) helper.getView(R.id.imgIcon));
    }
}
