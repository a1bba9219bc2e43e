package adapter;

import android.widget.ImageView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.MyMenusEntity;

import java.util.List;

import app.store.client.config.AppConfig;
import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class ToolsMenuAdapter extends a_2<MyMenusEntity.MyMenusBean, b_2> {

    public ToolsMenuAdapter(int layoutResId, List<MyMenusEntity.MyMenusBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, MyMenusEntity.MyMenusBean item) {
        helper.setText(R.id.tv_title, item.getToolTitle());
        // The tool image path is appended to baseUrl with no separator; the launcher icon is
        // passed to both image calls.
        c_2.d(w)
                .a(AppConfig.getInstance().baseUrl + item.getToolImage())
                .c(R.mipmap.ic_launcher)
                .a(R.mipmap.ic_launcher)
                .b()
                .a((ImageView)helper.getView(R.id.iv_icon));
    }
}
