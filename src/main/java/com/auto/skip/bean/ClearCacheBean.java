package com.auto.skip.bean;

import android.graphics.drawable.Drawable;

/**
 * Per-app row data. There is no no-argument constructor, so all five values must be given at
 * creation.
 */
public class ClearCacheBean {
    public ClearCacheBean(String appname, String packagename, Drawable appicon, boolean isskip, int skiptimes) {
        this.appname = appname;
        this.packagename = packagename;
        this.appicon = appicon;
        this.isskip = isskip;
        this.skiptimes = skiptimes;
    }
    public String appname;
    public String packagename;
    /**
     * A Drawable, so unlike the other beans this one is not Serializable.
     */
    public Drawable appicon;
    public boolean isskip;
    public int skiptimes;

    public String getAppname() {
        return appname;
    }

    public Drawable getAppicon() {
        return appicon;
    }

    public int getSkiptimes() {
        return skiptimes;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    @Override
    public String toString() {
        return "ClearCacheBean{" +
                "appname='" + appname + '\'' +
                ", packagename='" + packagename + '\'' +
                ", appicon=" + appicon +
                ", isskip=" + isskip +
                ", skiptimes=" + skiptimes +
                '}';
    }

}
