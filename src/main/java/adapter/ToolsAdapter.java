package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.ToolsEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class ToolsAdapter extends a_2<ToolsEntity.ToolsBean, b_2> {
    public ToolsAdapter(int layoutResId, List<ToolsEntity.ToolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, ToolsEntity.ToolsBean item) {
        // Reads the public ToolImage field, appended to baseUrl; the view must be a
        // RoundedImageView or the cast throws.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.ToolImage)
                .c(R.mipmap.ic_empty)
                .a(R.mipmap.ic_empty)
                .b()
                .a((RoundedImageView) helper.getView(R.id.riv_tools));
    }
}
