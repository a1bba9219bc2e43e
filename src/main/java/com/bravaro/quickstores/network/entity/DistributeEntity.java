/*
 * Reply whose body is a single string, with no nested object.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 分销
 */
public class DistributeEntity extends BaseEntity {
    public String body;

    public String getBody() {
        return body;
    }
}
