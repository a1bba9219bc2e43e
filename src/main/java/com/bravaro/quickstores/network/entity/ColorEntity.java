/*
 * Reply whose body is a plain list of options, each ColorBean carrying only a name.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 商品颜色尺寸
 */
public class ColorEntity extends BaseEntity {
    public List<ColorBean> body;

    public List<ColorBean> getBody() {
        return body;
    }

    public static class ColorBean {
        public String name;

        public String getName() {
            return name;
        }
    }
}
