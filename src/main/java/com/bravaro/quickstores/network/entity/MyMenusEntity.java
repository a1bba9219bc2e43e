/*
 * Reply holding a page of tools. body wraps list, and each MyMenusBean carries a title, an image
 * and a link URL.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 我的工具分页列表
 */
public class MyMenusEntity extends BaseEntity {
    public MyMenusListBean body;

    public MyMenusListBean getBody() {
        return body;
    }

    public static class MyMenusListBean {
        public List<MyMenusBean> list;

        public List<MyMenusBean> getList() {
            return list;
        }
    }

    /**
     * Declared beside MyMenusListBean rather than inside it, so it is referenced as
     * MyMenusEntity.MyMenusBean.
     */
    public static class MyMenusBean {
        public String toolTitle;
        public String toolImage;
        public String linkUrl;

        public String getToolTitle() {
            return toolTitle;
        }

        public String getToolImage() {
            return toolImage;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
