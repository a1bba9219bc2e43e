/*
 * Shows a five-column category grid and a paged goods grid inside a pull-to-refresh layout, and
 * opens other screens when the search box or an item is tapped. initView builds both lists and
 * then calls autoRefresh, whose listener runs requestFirstPage; the presenter's results come back
 * through showCategories and showGoods. The page field is shared state: refresh resets it to 1,
 * load more increments it before requesting, and showGoods clears the goods only when it is 1.
 * finishRefreshing stops both the refresh and load-more indicators.
 */
package com.bravaro.quickstores.business.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.GoodsBean;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.HomeCategoryEntity;
import com.bravaro.quickstores.view.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.BaseFragment;
import adapter.CategoryAdapter;
import adapter.GoodsListAdapter;
import app.presenter.SourcePresenter;
import com.common.app.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SourceFragment extends BaseFragment<SourcePresenter> {

    @BindView(R.id.action_bar)
    public LinearLayout actionBar;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.rv_category)
    public RecyclerView rvCategory;
    @BindView(R.id.gvGoods)
    public NoScrollGridView gvGoods;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    /**
     * pageSize is passed to requestCategories, while requestGoods receives pageCount as its count
     * argument, so goods pages are requested with 4.
     */
    public int pageSize = 10;
    /**
     * Goods page number: requestFirstPage resets it, load more increments it, and showGoods reads
     * it to choose between replacing and appending.
     */
    public int page = 1;
    public int pageCount = 4;

    /**
     * The category adapter holds this same list instance, so showCategories changes it in place
     * and notifies instead of assigning a new list.
     */
    public List<HomeCategoryEntity.HomeCategoryBean> categories;
    public CategoryAdapter categoryAdapter;

    /**
     * The goods adapter and the grid click handler both read this instance, so it is only ever
     * cleared or appended to.
     */
    public List<GoodsBean> goodsList;
    public GoodsListAdapter goodsAdapter;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    public SourceFragment() {
    }

    public static SourceFragment newInstance() {
        return new SourceFragment();
    }

    /**
     * Stops both indicators at once, so it works whichever of refresh or load more is in progress.
     */
    public void finishRefreshing() {
        swipeToLoadLayout.finishLoadMore();
        swipeToLoadLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener, or attaching fails at
        // once with a RuntimeException. The interface has no methods, so this is only a type
        // check.
        if (context instanceof OnFragmentInteractionListener) {
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.tvSearch})
    public void onViewClicked(View view) {
        // Only the search box is bound here; it opens GoodsActivity with no extras, unlike a
        // category tap, which adds CATEGORY_ID.
        switch (view.getId()) {
            case R.id.tvSearch:
                startActivity(new Intent(activity, GoodsActivity.class));
                break;
        }
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // One tag for the category request and one for the goods request of this screen.
        ArrayList<String> keys = new ArrayList<>();
        keys.add("SOURCE_FRAGMENT_GET_CATEGORY");
        keys.add("SOURCE_FRAGMENT_GET_GOODS");
        return keys;
    }

    @Override
    public SourcePresenter createPresenter() {
        return new SourcePresenter();
    }

    @Override
    public void initView(View rootView) {
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        actionBar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorFont));

        // Both lists and adapters must exist before autoRefresh, because the refresh listener set
        // in initGoodsList requests data that showCategories and showGoods write into them.
        initCategoryList();
        initGoodsList();

        // autoRefresh shows the refresh header and fires the refresh listener, which loads the
        // first page.
        swipeToLoadLayout.autoRefresh();
        swipeToLoadLayout.setFocusable(true);
        swipeToLoadLayout.setFocusableInTouchMode(true);
        swipeToLoadLayout.requestFocus();
    }

    public void showCategories(List<HomeCategoryEntity.HomeCategoryBean> categories) {
        // Null is treated as an empty result, so the grid is cleared instead of keeping old
        // categories.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        this.categories.clear();
        this.categories.addAll(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    public void showGoods(GoodsListEntity.GoodsListBean goodsList) {
        // A first page replaces the list and later pages append. Example: right after a refresh
        // page is 1, so old goods are cleared; after two load-mores page is 3, so the new items
        // follow the existing ones.
        if (page == 1) {
            this.goodsList.clear();
            goodsAdapter.notifyDataSetChanged();
        }
        // An empty or null page adds nothing.
        if (goodsList != null && goodsList.getList().size() > 0) {
            this.goodsList.addAll(goodsList.getList());
            goodsAdapter.notifyDataSetChanged();
        }
    }

    public interface OnFragmentInteractionListener {
    }

    public final void requestFirstPage() {
        // Paging is reset before the requests so that showGoods treats the response as a fresh
        // list.
        page = 1;
        presenter.requestCategories(pageSize);
        presenter.requestGoods(page, "", pageCount);
    }

    public final void initCategoryList() {
        categories = new ArrayList<>();
        // Five columns; the decoration below reads this manager's span count to find each item's
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        rvCategory.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the grid moves with the enclosing ScrollView instead
        // of scrolling by itself.
        rvCategory.setNestedScrollingEnabled(false);
        categoryAdapter = new CategoryAdapter(R.layout.item_home_category, categories);
        rvCategory.addItemDecoration(new SpaceItemDecoration() {
            @Override
            public Spacing getSpacing(int position) {
                Spacing offsets = new SimpleSpacing();
                // Integer division maps a position to its row. With 5 spans, positions 0 to 4 are
                // row 0 and get no offset, while position 7 is row 1 and gets the dp_20 size as
                // bottom spacing.
                int rowIndex = position / gridLayoutManager.getSpanCount();
                // every row after the first gets a gap
                if (rowIndex != 0) {
                    offsets.bottom = getContext().getResources().getDimensionPixelSize(R.dimen.dp_20);
                }
                return offsets;
            }
        });
        categoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's item at the tapped position supplies the id that is passed to
                // GoodsActivity under CATEGORY_ID.
                HomeCategoryEntity.HomeCategoryBean category = (HomeCategoryEntity.HomeCategoryBean) adapter.getItem(position);
                Intent intent = new Intent(activity, GoodsActivity.class);
                intent.putExtra("CATEGORY_ID", category.getId());
                startActivity(intent);

            }
        });
        rvCategory.setAdapter(categoryAdapter);
    }

    public final void initGoodsList() {
        goodsList = new ArrayList<>();
        // The adapter receives the same goodsList instance, so the click handler can index that
        // list with the grid position.
        goodsAdapter = new GoodsListAdapter(activity, this.goodsList, R.layout.item_source_goods, false);
        gvGoods.setAdapter(goodsAdapter);

        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsBean goods = goodsList.get(position);
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", goods.getId());
                startActivity(intent);
            }
        });

        // A pull-down refresh reloads the categories and the first goods page together.
        swipeToLoadLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                requestFirstPage();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the request, so showGoods sees a page above 1 and
                // appends.
                page++;
                presenter.requestGoods(page, "", pageCount);
            }
        });
    }

}
