package com.auto.skip.bean;

import core.util.codec.hex.HexDigits;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * des:操作信息实体类
 */
public class ActBean implements Serializable {
    /**
     * actCondition takes 1 or 2, but the long constructor never sets it, so such beans keep the
     * default 0, which matches neither.
     */
    public static final int actConditionChecked = 1;      //满足条件
    public static final int actConditionUnChecked = 2;     //未满足条件
    /**
     * actType values run 0 to 11; 9 is declared out of numeric order, so check the numbers rather
     * than the layout before adding a type.
     */
    public static final int actType_0click = 0;          //点击
    public static final int actType_9viewRelativeXY = 9; //点击屏幕从坐标
    public static final int actType_1longClick = 1;      //长按
    public static final int actType_2back = 2;           //返回
    public static final int actType_3upSlide = 3;        //上滑
    public static final int actType_4downSlide = 4;      //下滑
    public static final int actType_5leftSlide = 5;      //左滑
    public static final int actType_6rightSlide = 6;     //右滑
    public static final int actType_7clickXY = 7;        //点击屏幕坐标
    public static final int actType_8viewXy = 8;        //点击屏幕坐标
    public static final int actType_10longClickXY = 10;  //长按屏幕坐标
    public static final int actType_11home = 11;          //回到主页面
    /**
     * searchType takes 0 to 3 and decides how typeContent is read.
     */
    public static final int searchType_id = 0;           //id（content-desc tag）
    public static final int searchType_idViewTree = 1;   //id（带控件树）
    public static final int searchType_coord = 2;        //控件坐标
    public static final int searchType_text = 3;         //文字内容

    public String name;  //名字
    public int delay;   //延迟毫秒
    public int searchTime; //查找时长
    public int[] delayMultiply; //随机延迟
    public int counts; //循环次数
    public int actCondition; //满足条件后操作
    public int actType; //操作类型
    public int searchType; //查找类型
    public String saveInfo; //存的信息
    public String typeContent; //查找类型内容
    public String activityName; //动作所属activity名
    public String md5; //自己的md5
    public int idPosition; //id匹配到第idPosition个节点

    public ActBean() {}

    public ActBean(String name, int delay, int delayMultiply[], int counts, int actType, int searchType,
            String saveInfo, String typeContent, String activityName, int idPosition, int searchTime) {
        this.name = name;
        this.delay = delay;
        this.delayMultiply = delayMultiply;
        this.counts = counts;
        this.actType = actType;
        this.searchType = searchType;
        this.saveInfo = saveInfo;
        this.activityName = activityName;
        this.idPosition = idPosition;
        this.typeContent = typeContent;
        this.searchTime = searchTime;
        // Computed last so every other field passed in is already set; md5 itself is still null
        // here, and toString() includes it, so the hashed text contains "md5='null'".
        this.md5 = createMd5();
    }

    /**
     * Hex MD5 of toString(), so it changes whenever any printed field changes, md5 included;
     * calling it again after md5 is set gives a different value. Returns null if hashing or UTF-8
     * encoding throws.
     */
    public String createMd5() {
        String hex;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            String text = this.toString();
            byte[] bytes = digest.digest(text.getBytes("utf-8"));
            StringBuilder sb = new StringBuilder(2 * bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                // Each byte becomes two characters, high nibble first, so the 16-byte digest gives
                // 32 characters; both indexes stay within 0 to 15.
                sb.append(HexDigits.CHARS[(bytes[i] & 0xF0) >> 4]);
                sb.append(HexDigits.CHARS[(bytes[i] & 0x0F)]);
            }
            hex = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            hex = null;
        }
        return hex;
    }

    public String getName() {
        return name;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ActBean{" +
                "name='" + name + '\'' +
                ", delay=" + delay +
                ", searchTime=" + searchTime +
                ", delayMultiply=" + Arrays.toString(delayMultiply) +
                ", counts=" + counts +
                ", actCondition=" + actCondition +
                ", actType=" + actType +
                ", searchType=" + searchType +
                ", saveInfo='" + saveInfo + '\'' +
                ", typeContent='" + typeContent + '\'' +
                ", activityName='" + activityName + '\'' +
                ", md5='" + md5 + '\'' +
                ", idPosition=" + idPosition +
                '}';
    }
}
