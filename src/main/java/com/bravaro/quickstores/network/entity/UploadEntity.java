/*
 * Reply to an avatar upload. body reports uploadResult as a flag and avatarUrlSuffix as a string.
 */
package com.bravaro.quickstores.network.entity;

/**
 * 头像上传结果
 */
public class UploadEntity extends BaseEntity {
    public UploadBean body;

    public UploadBean getBody() {
        return body;
    }

    public static class UploadBean {
        public boolean uploadResult;
        public String avatarUrlSuffix;

        public boolean isUploadResult() {
            return uploadResult;
        }

        public String getAvatarUrlSuffix() {
            return avatarUrlSuffix;
        }
    }
}
