/*
 * Reply whose body is the category list directly, with no wrapper. Each HomeCategoryBean gives an
 * integer id, a name and an image URL.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 商品分类
 */
public class HomeCategoryEntity extends BaseEntity {
    public List<HomeCategoryBean> body;

    public List<HomeCategoryBean> getBody() {
        return body;
    }

    public static class HomeCategoryBean {
        public int id;
        public String categoryName;
        public String categoryImgUrl;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryImgUrl() {
            return categoryImgUrl;
        }
    }
}
