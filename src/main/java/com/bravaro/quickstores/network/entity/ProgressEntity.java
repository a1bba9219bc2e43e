/*
 * Reply whose body is a list of progress entries, each holding only processType.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 学术进展
 */
public class ProgressEntity extends BaseEntity {
    public List<ProgressBean> body;

    public List<ProgressBean> getBody() {
        return body;
    }

    public static class ProgressBean {
        /**
         * "2"：已完成
         */
        public String processType;

        public String getProcessType() {
            return processType;
        }
    }
}
