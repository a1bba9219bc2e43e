package adapter;

import android.graphics.Color;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.NoticeEntity;

import java.util.List;

import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class NoticeAdapter extends a_2<NoticeEntity.NoticeListEntity, b_2> {
    public NoticeAdapter(int layoutResId, List<NoticeEntity.NoticeListEntity> data) {
        super(layoutResId,data);
    }

    @Override
    public void a(b_2 helper, NoticeEntity.NoticeListEntity item) {
        helper.setText(R.id.tvDate, item.getCreateDate());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getMemo());
        // Status 0 gets dark title and body colors; any other status greys both to #DDDDDD. Both
        // branches set colors so reused rows never keep the other state.
        if (item.getStatus()==0) {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#474747"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#909090"));
        } else {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#DDDDDD"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#DDDDDD"));
        }
    }
}
