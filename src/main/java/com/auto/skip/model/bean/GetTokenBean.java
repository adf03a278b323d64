package com.auto.skip.model.bean;

/**
 * 登录换取的token与用户信息
 */
public class GetTokenBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String token;
        public String userName;
        public String userId;
        public String avatar;
        public boolean vip;
        public long vipFinishTime;

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isVip() {
            return vip;
        }

        public long getVipFinishTime() {
            return vipFinishTime;
        }
    }
}
