package com.auto.skip.model.bean;

/**
 * 图片上传结果
 */
public class UpLoadBean {

    public int code;
    public String msg;
    public String url;
}
