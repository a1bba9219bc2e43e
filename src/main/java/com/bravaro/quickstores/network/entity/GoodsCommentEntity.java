/*
 * Reply holding one page of product comments. body gives totalRecords alongside list, and each
 * comment in list carries only a content string.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 商品评论分页列表
 */
public class GoodsCommentEntity extends BaseEntity {
    public GoodsCommentListBean body;

    public GoodsCommentListBean getBody() {
        return body;
    }

    public static class GoodsCommentListBean {
        public int totalRecords;
        public List<GoodsCommentBean> list;

        public int getTotalRecords() {
            return totalRecords;
        }

        public List<GoodsCommentBean> getList() {
            return list;
        }

        public static class GoodsCommentBean {
            public String content;

            public String getContent() {
                return content;
            }
        }
    }
}
