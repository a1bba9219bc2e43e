/*
 * Reply whose body lists sort choices. Each OrderTypeBean gives a display name, an integer
 * orderType and an orderFieldValue string.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 过滤器选择
 */
public class OrderTypeEntity extends BaseEntity {
    public List<OrderTypeBean> body;

    public List<OrderTypeBean> getBody() {
        return body;
    }

    public static class OrderTypeBean {
        public String name;
        public int orderType;
        public String orderFieldValue;

        public String getName() {
            return name;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderFieldValue() {
            return orderFieldValue;
        }
    }
}
