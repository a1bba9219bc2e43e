package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravaro.quickstores.R;

import java.util.ArrayList;

import presenter.BasePresenter;

public class MessageCenter1Fragment extends BaseFragment<BasePresenter> implements OnItemClickListener{

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_center1;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
