package com.bravaro.quickstores.network.entity;

/**
 * Common part of every server reply: code (200 ok, -1 failed, 999 login needed) and message.
 */
public class BaseEntity {
    public int code;
    public String message;
}
