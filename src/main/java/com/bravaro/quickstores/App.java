/*
 * Application setup: registers the default SmartRefreshLayout header and footer factories, and
 * initialises utilcode's Utils with this Application.
 */
package com.bravaro.quickstores;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


/**
 * 应用入口：工具库（本地存储、提示等都用它持有的 Application），下拉刷新 / 上拉加载的默认头部和底部
 */
public class App extends Application {

    static {
        // A static block runs once when the class loads, before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before Utils.getApp is used, as SpUtils does.
        Utils.init(this);
    }
}
