/*
 * One product record with an id, a name, a small image URL, two prices and five yes/no flags. The
 * same bean serves as a list item and as the detail body.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 商品
 */
public class GoodsBean {
    public int id;
    public String goodsName;
    public String goodsSamllImgUrl;
    public double purchasePrice;
    public double markerPrice;
    /**
     * Each boolean flag shares its name with its getter, for example isHot and isHot(). Java
     * allows this because fields and methods live in separate namespaces.
     */
    public boolean isZiYing;
    public boolean isHot;
    public boolean isNew;
    public boolean isBaoYou;
    public boolean isYjdf;

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSamllImgUrl() {
        return goodsSamllImgUrl;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public double getMarkerPrice() {
        return markerPrice;
    }

    public boolean isZiYing() {
        return isZiYing;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isBaoYou() {
        return isBaoYou;
    }

    public boolean isYjdf() {
        return isYjdf;
    }
}
