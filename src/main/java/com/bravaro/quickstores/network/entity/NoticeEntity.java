/*
 * Reply holding a page of notices. body wraps list, and each NoticeListEntity carries an id, a
 * title, a memo, the content, the creation date as text and a read status.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 通知记录分页列表
 */
public class NoticeEntity extends BaseEntity {
    public NoticeListBean body;

    public NoticeListBean getBody() {
        return body;
    }

    public static class NoticeListBean {
        public List<NoticeListEntity> list;

        public List<NoticeListEntity> getList() {
            return list;
        }
    }

    /**
     * Declared directly in NoticeEntity rather than inside NoticeListBean.
     */
    public static class NoticeListEntity {
        public int id;
        public String title;
        public String memo;
        public String content;
        public String createDate;
        /**
         * 0：未读，1：已读
         */
        public int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in these notice types. It lets a shown item's status change in memory,
         * for example from 0 to 1, without fetching the list again.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
