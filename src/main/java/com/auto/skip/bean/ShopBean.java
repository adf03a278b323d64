package com.auto.skip.bean;

import java.util.List;

/**
 * Response wrapper: code and message describe the result, and data stays null when the payload has
 * no list.
 */
public class ShopBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so a DataBean can be created without a ShopBean instance.
     */
    public static class DataBean {

        public boolean checked;
        /**
         * Prices are doubles, so sums and comparisons can carry rounding error.
         */
        public double hintPrice;
        public String label;
        public String name;
        public boolean onSale;
        public double price;
        public double signFirstPrice;

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getSignFirstPrice() {
            return signFirstPrice;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        public int getType() {
            return type;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * hintPrice, onSale and vipCount have no getters and are read only through the public
         * fields.
         */
        public double singlePrice;
        public int type;
        public int vipCount;

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    ", price=" + price +
                    ", signFirstPrice=" + signFirstPrice +
                    ", hintPrice=" + hintPrice +
                    ", singlePrice=" + singlePrice +
                    ", checked=" + checked +
                    ", vipCount=" + vipCount +
                    ", onSale=" + onSale +
                    ", label='" + label + '\'' +
                    '}';
        }
    }
}
