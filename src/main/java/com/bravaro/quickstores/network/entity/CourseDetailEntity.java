/*
 * Reply whose body is a list of course content items, each CourseDetailBean holding a title and a
 * thumb string.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 课程内容列表
 */
public class CourseDetailEntity extends BaseEntity {
    public List<CourseDetailBean> body;

    public List<CourseDetailBean> getBody() {
        return body;
    }

    public static class CourseDetailBean {
        public String title;
        public String thumb;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
