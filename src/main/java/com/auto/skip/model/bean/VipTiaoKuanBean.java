package com.auto.skip.model.bean;

import java.util.List;

/**
 * 会员条款
 */
public class VipTiaoKuanBean {

    public int code;
    public String msg;
    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
