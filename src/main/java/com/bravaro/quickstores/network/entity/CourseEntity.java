/*
 * Reply whose body is a list of CourseBean course types.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

public class CourseEntity extends BaseEntity {
    public List<CourseBean> body;

    public List<CourseBean> getBody() {
        return body;
    }
}
