/*
 * Reply wrapping one coupon amount. money is a string, so any arithmetic on it needs parsing
 * first.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 优惠券
 */
public class CouponEntity extends BaseEntity {
    public CouponDataEntity body;

    public CouponDataEntity getBody() {
        return body;
    }

    public static class CouponDataEntity {
        public String money;

        public String getMoney() {
            return money;
        }
    }
}
