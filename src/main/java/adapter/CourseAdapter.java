package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.CourseBean;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class CourseAdapter extends a_2<CourseBean, b_2> {

    public CourseAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, CourseBean item) {
        helper.setText(R.id.tv_title, item.getTypeName());
        // The icon path is appended to baseUrl as is; no separator is inserted between them.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.getIconUrl())
                .c(R.mipmap.ic_empty)
                .a(R.mipmap.ic_empty)
                .a((ImageView) helper.getView(R.id.iv_icon));
    }
}
