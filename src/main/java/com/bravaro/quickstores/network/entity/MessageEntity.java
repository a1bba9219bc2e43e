/*
 * Reply holding a page of chat history. body wraps list, and each MessageDataChildBean gives the
 * sender's id, the text and a preformatted time.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 客户消息记录分页列表
 */
public class MessageEntity extends BaseEntity {
    public MessageDataBean body;

    public MessageDataBean getBody() {
        return body;
    }

    public static class MessageDataBean {
        public List<MessageDataChildBean> list;

        public List<MessageDataChildBean> getList() {
            return list;
        }

        public static class MessageDataChildBean {
            /**
             * 发送者 accid
             */
            public String send;
            public String content;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            public String formatTime;

            public String getSend() {
                return send;
            }

            public String getContent() {
                return content;
            }

            public String getFormatTime() {
                return formatTime;
            }
        }
    }
}
