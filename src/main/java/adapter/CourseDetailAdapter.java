package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.CourseDetailEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class CourseDetailAdapter extends a_2<CourseDetailEntity.CourseDetailBean, b_2> {
    public CourseDetailAdapter(int layoutResId, List<CourseDetailEntity.CourseDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, CourseDetailEntity.CourseDetailBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // iv_course is cast to RoundedImageView, so the row layout must declare it with that type
        // or binding throws.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.getThumb())
                .c(R.mipmap.ic_empty)
                .a(R.mipmap.ic_empty)
                .a((RoundedImageView) helper.getView(R.id.iv_course));
    }
}
