package com.auto.skip.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, which works for actList only because ActBean is Serializable as well; any new
 * field type must be too.
 */
public class RuleBean implements Serializable {
    public int localId;//本地主键
    public int cloudId;//云端主键
    public String name;//规则名字
    public String appName;//应用名
    public String appPackageName;
    public String highPower;//高权限指使者
    public String letters;  //首字母
    public boolean isRunning; //规则是否运行
    public int canChange; //能否编辑
    public int runMode; //运行方式
    public String runModeExtra; //运行方式附加
    public String userId;
    /**
     * Starts empty rather than null, but setActList can replace it with null, so callers of
     * getActList should not assume a list.
     */
    public List<ActBean> actList = new ArrayList<>();

    /**
     * runMode takes one of these five values; the field default 0 matches none of them.
     * runModeExtra carries whatever the chosen mode needs.
     */
    public static final int RUN_WITH_OPEN_APP = 1;
    public static final int RUN_WITH_ONE_DAY = 2;
    public static final int RUN_WITH_OPEN_PAGE = 3;
    public static final int RUN_WITH_SHORTCUT = 4;
    public static final int RUN_WITH_TEXT=5;

    public List<ActBean> getActList() {
        return actList;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getCanChange() {
        return canChange;
    }

    public int getCloudId() {
        return cloudId;
    }

    public String getHighPower() {
        return highPower;
    }

    public String getLetters() {
        return letters;
    }

    public int getLocalId() {
        return localId;
    }

    public String getName() {
        return name;
    }

    public int getRunMode() {
        return runMode;
    }

    public String getRunModeExtra() {
        return runModeExtra;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setActList(List<ActBean> actList) {
        this.actList = actList;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setCanChange(int canChange) {
        this.canChange = canChange;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public void setHighPower(String highPower) {
        this.highPower = highPower;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public void setRunModeExtra(String runModeExtra) {
        this.runModeExtra = runModeExtra;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RuleBean{" +
                "localId=" + localId +
                ", cloudId=" + cloudId +
                ", name='" + name + '\'' +
                ", appName='" + appName + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", highPower='" + highPower + '\'' +
                ", letters='" + letters + '\'' +
                ", isRunning=" + isRunning +
                ", canChange=" + canChange +
                ", runMode=" + runMode +
                ", runModeExtra='" + runModeExtra + '\'' +
                ", userId='" + userId + '\'' +
                ", actList=" + actList +
                '}';
    }
}
