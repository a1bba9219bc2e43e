/*
 * Binds notice entries to rows with date, title and memo text, and colors the title and memo
 * according to the item's status.
 */
package adapter;

import android.graphics.Color;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.NoticeEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.NoticeListEntity, BaseViewHolder> {
    public NoticeAdapter(int layoutResId, List<NoticeEntity.NoticeListEntity> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEntity.NoticeListEntity item) {
        helper.setText(R.id.tvDate, item.getCreateDate());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getMemo());
        // Status 0 gets the dark title color and the grey memo color; any other status draws both
        // in #DDDDDD. Both branches set colors, so a recycled row never keeps the previous
        // notice's style.
        if (item.getStatus()==0) {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#474747"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#909090"));
        } else {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#DDDDDD"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#DDDDDD"));
        }
    }
}
