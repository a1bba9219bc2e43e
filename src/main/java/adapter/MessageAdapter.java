/*
 * Shows chat-style messages, placing each one on the right when the current NIM account sent it
 * and on the left otherwise. Both layouts live in one row. convert hides the unused side and fills
 * in the name, a friendly time span computed from the item's formatted time, and the content.
 */
package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.MessageEntity;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.MessageDataBean.MessageDataChildBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<MessageEntity.MessageDataBean.MessageDataChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.MessageDataBean.MessageDataChildBean item) {
        String accid = NimUIKit.getAccount(); //获取当前用户accid
        // If the current account sent the message, the right block is shown with the fixed name 我.
        // Otherwise the left block is shown with the sender id as the name.
        if (accid.equals(item.getSend())) {
            helper.setGone(R.id.llRightContent, false);
            helper.setGone(R.id.llLeftContent, true);
            helper.setText(R.id.tvRightName, "我");
            helper.setText(R.id.tvRightTime, TimeUtils.getFriendlyTimeSpanByNow(item.getFormatTime()));
            helper.setText(R.id.tvRightContent, item.getContent());
        } else {                      //如果当前用户不是发送者
            helper.setGone(R.id.llRightContent, true);
            helper.setGone(R.id.llLeftContent, false);
            helper.setText(R.id.tvLeftName, item.getSend());
            helper.setText(R.id.tvLeftTime, TimeUtils.getFriendlyTimeSpanByNow(item.getFormatTime()));
            helper.setText(R.id.tvLeftContent, item.getContent());
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }
}
