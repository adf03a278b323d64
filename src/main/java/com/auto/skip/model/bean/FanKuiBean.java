package com.auto.skip.model.bean;

/**
 * 问题反馈结果
 */
public class FanKuiBean {

    public int code;
    public String msg;
}
