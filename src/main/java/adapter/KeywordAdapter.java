/*
 * Lists search keyword suggestions, highlights the current search term in each name, and adds one
 * fire icon per unit of the item's num count. The copy button is registered as a child click view,
 * so the owner gets its taps through BaseQuickAdapter's child click listener. setKeyword only
 * stores the term, which is applied as rows are next bound.
 */
package adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.KeywordsEntity;

import java.util.List;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class KeywordAdapter extends BaseQuickAdapter<KeywordsEntity.KeywordsListBean.KeywordsBean, BaseViewHolder> {

    public String keyword;


    public KeywordAdapter(int layoutResId, List<KeywordsEntity.KeywordsListBean.KeywordsBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_btn_copy);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    protected void convert(BaseViewHolder holder, KeywordsEntity.KeywordsListBean.KeywordsBean item) {
        String name = item.getName();
        if (!TextUtils.isEmpty(keyword)) {
            // Every occurrence of the keyword is wrapped in a font tag. For example, "red apple"
            // with keyword "apple" becomes "red <font color='#ff3366'>apple</font>", which
            // Html.fromHtml then renders.
            name = name.replace(keyword, "<font color='#ff3366'>" + keyword + "</font>");
        }
        TextView tv_keyword = holder.getView(R.id.tv_keyword);
        tv_keyword.setText(Html.fromHtml(name));
        LinearLayout ll_hot = holder.getView(R.id.ll_hot);
        // Rows are reused, so old icons are cleared before getNum() new ones are added, each with
        // a 5dp start margin. A count of zero or less leaves the row empty.
        ll_hot.removeAllViews();
        for (int i = 0; i < item.getNum(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(ConvertUtils.dp2px(5f));
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.mipmap.ic_fire);
            ll_hot.addView(imageView);
        }
    }
}
