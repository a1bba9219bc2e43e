package com.store.app.config;

public class AppConstants {
    //分销 key 的存储键
    public static final String key = "KEY";
}
