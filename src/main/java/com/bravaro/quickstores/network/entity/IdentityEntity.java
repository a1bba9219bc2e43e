/*
 * Reply whose body is one string value.
 */
package com.bravaro.quickstores.network.entity;

/**
 * IM 动态词
 */
public class IdentityEntity extends BaseEntity {
    public String body;

    public String getBody() {
        return body;
    }
}
