/*
 * Reply holding a list of applications. body wraps list, and each AppEntityBodyList item carries a
 * name, logo, url, memo and a version status given both as a number and as a display name.
 */
package com.bravaro.quickstores.network.entity;

import java.util.List;

/**
 * 应用列表
 */
public class AppEntity extends BaseEntity {
    public AppEntityBody body;

    public AppEntityBody getBody() {
        return body;
    }

    public static class AppEntityBody {
        public List<AppEntityBodyList> list;

        public List<AppEntityBodyList> getList() {
            return list;
        }

        public static class AppEntityBodyList {
            public String applicationName;
            public String applicationLogo;
            public String url;
            public String memo;
            /**
             * The numeric status and its text form verStaName arrive as separate fields, and
             * nothing here keeps the two in step.
             */
            public int versionStatus;
            public String verStaName;

            public String getApplicationName() {
                return applicationName;
            }

            public String getApplicationLogo() {
                return applicationLogo;
            }

            public String getUrl() {
                return url;
            }

            public String getMemo() {
                return memo;
            }

            public int getVersionStatus() {
                return versionStatus;
            }

            public String getVerStaName() {
                return verStaName;
            }
        }
    }
}
