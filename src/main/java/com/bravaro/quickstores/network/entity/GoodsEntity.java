/*
 * Reply whose body is a single GoodsBean holding one product's details.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 商品详情
 */
public class GoodsEntity extends BaseEntity {
    public GoodsBean body;

    public GoodsBean getBody() {
        return body;
    }
}
