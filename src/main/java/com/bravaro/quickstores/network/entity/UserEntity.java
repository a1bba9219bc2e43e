/*
 * Reply carrying a user profile in a UserBean: id, phone, name, avatar, registered address, three
 * integer status codes and a token.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 用户信息，UserBean 以 JSON 缓存在 USER_INFO
 */
public class UserEntity extends BaseEntity {
    public UserBean body;

    public UserBean getBody() {
        return body;
    }

    /**
     * userName, avatar and regiAddre are the only fields with setters. Every other field is read
     * through its getter.
     */
    public static class UserBean {
        public int id;
        public String telephone;
        public String userName;
        public String avatar;
        public String regiAddre;
        /**
         * 0：未认证
         */
        public int isApprove;
        /**
         * 0：未开店
         */
        public int openStatus;
        /**
         * 0 体验版，1 创业版，2 精英版，3 旗舰版
         */
        public int versionStatus;
        public String token;

        public int getId() {
            return id;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRegiAddre() {
            return regiAddre;
        }

        public void setRegiAddre(String regiAddre) {
            this.regiAddre = regiAddre;
        }

        public int getIsApprove() {
            return isApprove;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public int getVersionStatus() {
            return versionStatus;
        }

        public String getToken() {
            return token;
        }
    }
}
