/*
 * Reply listing tool entries. ToolsBean has only the capitalised public field ToolImage and no
 * getter, so code reads the field directly.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 工具箱
 */
public class ToolsEntity extends BaseEntity {
    public List<ToolsBean> body;

    public List<ToolsBean> getBody() {
        return body;
    }

    public static class ToolsBean {
        public String ToolImage;
    }
}
