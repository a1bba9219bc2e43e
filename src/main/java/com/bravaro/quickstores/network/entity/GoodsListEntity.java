/*
 * Reply holding a page of products. body wraps list, whose items are the same GoodsBean used for
 * details.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 商品分页列表
 */
public class GoodsListEntity extends BaseEntity {
    public GoodsListBean body;

    public GoodsListBean getBody() {
        return body;
    }

    public static class GoodsListBean {
        public List<GoodsBean> list;

        public List<GoodsBean> getList() {
            return list;
        }
    }
}
