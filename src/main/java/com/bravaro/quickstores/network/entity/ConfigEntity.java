/*
 * Reply carrying a set of named configuration entries in one body object. Each entry is a
 * ConfigBean holding a text value and an icon URL. ConfigListBean exposes every entry through its
 * own getter, so a caller reaches a value as, for example,
 * getBody().getServePhoneOne().getDictionaryValue().
 */
package com.bravaro.quickstores.network.entity;

/**
 * 系统配置，body 以 JSON 缓存在 CONFIG_INFO
 */
public class ConfigEntity extends BaseEntity {
    public ConfigListBean body;

    public ConfigListBean getBody() {
        return body;
    }

    /**
     * Each entry is its own object and stays null until something assigns it, so check the entry
     * before reading its value.
     */
    public static class ConfigListBean {
        public ConfigBean servePhoneOne;
        public ConfigBean servePhoneTwo;
        public ConfigBean complaintEntrance;
        public ConfigBean serviceEntrance;
        public ConfigBean refreshType;
        public ConfigBean videoUrl;
        public ConfigBean couponEntrance;
        public ConfigBean toolCenter;
        public ConfigBean toolTop;
        public ConfigBean complainPhone;
        public ConfigBean showUpgrade;

        public ConfigBean getServePhoneOne() {
            return servePhoneOne;
        }

        public ConfigBean getServePhoneTwo() {
            return servePhoneTwo;
        }

        public ConfigBean getComplaintEntrance() {
            return complaintEntrance;
        }

        public ConfigBean getServiceEntrance() {
            return serviceEntrance;
        }

        public ConfigBean getRefreshType() {
            return refreshType;
        }

        public ConfigBean getVideoUrl() {
            return videoUrl;
        }

        public ConfigBean getCouponEntrance() {
            return couponEntrance;
        }

        public ConfigBean getToolCenter() {
            return toolCenter;
        }

        public ConfigBean getToolTop() {
            return toolTop;
        }

        public ConfigBean getComplainPhone() {
            return complainPhone;
        }

        public ConfigBean getShowUpgrade() {
            return showUpgrade;
        }

        /**
         * Every entry has this same shape. Values are held as strings, so any numeric or yes/no
         * meaning must be parsed by the caller.
         */
        public static class ConfigBean {
            public String dictionaryValue;
            public String iconUrl;

            public String getDictionaryValue() {
                return dictionaryValue;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}
