package adapter;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.MessageEntity;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.List;

import d.d.a.a.o;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

public class MessageAdapter extends a_2<MessageEntity.MessageDataBean.MessageDataChildBean, b_2> {
    public MessageAdapter(int layoutResId, List<MessageEntity.MessageDataBean.MessageDataChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, MessageEntity.MessageDataBean.MessageDataChildBean item) {
        String accid = NimUIKit.getAccount(); //获取当前用户accid
        // Messages sent by the current account are shown on the right, named "我"; all others on
        // the left, named by sender.
        if (accid.equals(item.getSend())) {
            helper.a(R.id.llRightContent, true);
            helper.a(R.id.llLeftContent, false);
            helper.setText(R.id.tvRightName, "我");
            helper.setText(R.id.tvRightTime, o.b(item.getFormatTime()));
            helper.setText(R.id.tvRightContent, item.getContent());
        } else {                      //如果当前用户不是发送者
            helper.a(R.id.llRightContent, false);
            helper.a(R.id.llLeftContent, true);
            helper.setText(R.id.tvLeftName, item.getSend());
            helper.setText(R.id.tvLeftTime, o.b(item.getFormatTime()));
            helper.setText(R.id.tvLeftContent, item.getContent());
        }
    }

    /**
     * Each position is its own view type, so one row's views are never reused for a different
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
