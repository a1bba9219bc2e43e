/*
 * Reply whose body is one plain string.
 */
package com.bravaro.quickstores.network.entity;

public class StringEntity extends BaseEntity {
    public String body;

    public String getBody() {
        return body;
    }
}
