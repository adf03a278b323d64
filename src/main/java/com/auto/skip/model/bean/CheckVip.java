package com.auto.skip.model.bean;

/**
 * 订单支付后的会员状态
 */
public class CheckVip {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public boolean isVip;
        public long vipFinishTime;

        public boolean isIsVip() {
            return isVip;
        }

        public long getVipFinishTime() {
            return vipFinishTime;
        }
    }
}
