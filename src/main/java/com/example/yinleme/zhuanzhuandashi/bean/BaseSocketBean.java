/*
 * Gson fills the code and msg fields of a server reply by their names.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

/** The server's answer to a request. */
public class BaseSocketBean {
    private int code;
    private String msg;
}
