/*
 * Reply holding keyword suggestions. body wraps list, and each KeywordsBean pairs a name with an
 * integer num.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 关键字分页列表
 */
public class KeywordsEntity extends BaseEntity {
    public KeywordsListBean body;

    public KeywordsListBean getBody() {
        return body;
    }

    public static class KeywordsListBean {
        public List<KeywordsBean> list;

        public List<KeywordsBean> getList() {
            return list;
        }

        public static class KeywordsBean {
            public String name;
            /**
             * 热度，显示几个火苗
             */
            public int num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
