/*
 * Reply wrapping a single integer count in body, read as getBody().getCount() once body is known
 * to be non-null.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 通知公告：未读数
 */
public class CommonEntity extends BaseEntity {
    public CommonBody body;

    public CommonBody getBody() {
        return body;
    }

    public static class CommonBody {
        public int count;

        public int getCount() {
            return count;
        }
    }
}
