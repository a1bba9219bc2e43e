/*
 * Reply whose body is the banner list itself rather than a wrapper object. Each BannerBean gives a
 * title, a description, an image URL and a link URL.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * Banner
 */
public class BannerEntity extends BaseEntity {
    public List<BannerBean> body;

    public List<BannerBean> getBody() {
        return body;
    }

    public static class BannerBean {
        public String title;
        public String description;
        public String imgUrl;
        public String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
