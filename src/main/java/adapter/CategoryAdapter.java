package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.HomeCategoryEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class CategoryAdapter extends a_2<HomeCategoryEntity.HomeCategoryBean, b_2> {
    public CategoryAdapter(int layoutResId, List<HomeCategoryEntity.HomeCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, HomeCategoryEntity.HomeCategoryBean item) {

        helper.setText(R.id.tv_title, item.getCategoryName());

        // The image URL is baseUrl followed directly by the category path; nothing else is
        // configured before the target view.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.getCategoryImgUrl())
                .a((ImageView) helper.getView(R.id.iv_icon));
    }
}
