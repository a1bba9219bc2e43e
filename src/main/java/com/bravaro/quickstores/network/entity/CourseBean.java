/*
 * One course type row with a numeric id, a display name and an icon URL, listed in CourseEntity's
 * body.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 课程类型
 */
public class CourseBean {
    public int id;
    public String typeName;
    public String iconUrl;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
