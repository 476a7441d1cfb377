/*
 * Models a button component: its width and style codes, an explanatory note, two counts, and a
 * list of buttons, each with an action, its targets and an optional config. Gson fills it from
 * JSON; for Parcel transport writeToParcel writes style, width, explain, count, mobileCount and
 * then the typed button list, and both the constructor and readFromParcel read in that same order.
 * Each ButtonListBean in turn parcels its own fields, including a typed list of
 * CustomComponentParam and a nested ComponentButtonConfig. Nested annotations give names to the
 * int codes for style, width, action and open mode.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ComponentButton implements Parcelable {
    public ComponentButton() {
    }

    @SerializedName("width")
    public int width;
    @SerializedName("style")
    public int style;
    /**
     * 备注信息
     */
    @SerializedName("explain")
    public String explain;
    @SerializedName("buttonList")
    public List<ButtonListBean> buttonList;
    @SerializedName("count")
    public int count;
    @SerializedName("mobileCount")
    public int mobileCount;

    /**
     * 按钮样式
     * 1:矩形按钮 2:圆角按钮 3:文本链接
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonStyle {
        int Rect = 1;
        int Corners = 2;
        int Text = 3;

    }

    /**
     * 按钮宽度 1:根据内容伸缩 2:填充可用宽度
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonWidth {
        int WrapContent = 1;
        int Weight = 2;
    }


    /**
     * One entry of buttonList; its fields are parceled in declaration order, with params as a
     * typed list and config as a nested Parcelable between openMode and filterId.
     */
    public static class ButtonListBean implements Parcelable {
        public ButtonListBean() {
        }

        /**
         * 按钮名称
         */
        @SerializedName("name")
        public String name;
        /**
         * 颜色
         */
        @SerializedName("color")
        public String color;
        /**
         * 图标
         */
        @SerializedName("icon")
        public String icon;
        /**
         * 自定义按钮触发的操作 1:新建行 2:打开工作表视图 3:打开自定义页面 4:打开自定义链接 5:扫码 6: 发起流程
         */
        @SerializedName("action")
        public int action;
        /**
         * 打开工作表视图,则指定工作表 ObjectId
         */
        @SerializedName("value")
        public String value;
        /**
         * 打开工作表视图,则指定视图 ObjectId
         */
        @SerializedName("viewId")
        public String viewId;

        /**
         * 打开方式 1：当前页 2: 新页
         */
        @SerializedName("openMode")
        public int openMode;

        /**
         * 自定义参数
         */
        @SerializedName("param")
        public ArrayList<CustomComponentParam> params;

        /**
         * 按钮配置
         */
        @SerializedName("config")
        public ComponentButtonConfig config;

        /**
         * 筛选
         */
        @SerializedName("filterId")
        public String filterId;

        /**
         * 查询
         */
        @SerializedName("searchId")
        public String searchId;

        /**
         * 发起流程
        */
        @SerializedName("processId")
        public String processId;

        /**
         * 按钮Id
         */
        @SerializedName("id")
        public String btnId;

        /**
         * 自定义按钮id
         */
        @SerializedName("btnId")
        public String mCustomBtnId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.color);
            dest.writeString(this.icon);
            // action and openMode are ints, so an unset value parcels as 0, which matches none of
            // the ButtonAction or BtnOpenMode codes.
            dest.writeInt(this.action);
            dest.writeString(this.value);
            dest.writeString(this.viewId);
            dest.writeInt(this.openMode);
            // writeTypedList writes a marker for a null list and createTypedArrayList then returns
            // null, so a missing params list stays null after the round trip.
            dest.writeTypedList(this.params);
            // writeParcelable records the class name of config, so the reader must pass a class
            // loader that can find ComponentButtonConfig; a null config reads back as null.
            dest.writeParcelable(this.config, flags);
            dest.writeString(this.filterId);
            dest.writeString(this.searchId);
            dest.writeString(this.processId);
            // btnId holds the JSON key id, while mCustomBtnId holds the JSON key btnId; the names
            // cross over, so match fields by their SerializedName.
            dest.writeString(this.btnId);
            dest.writeString(this.mCustomBtnId);
        }

        /**
         * Refills this instance in the same order as the Parcel constructor; both read paths must
         * change together with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.color = source.readString();
            this.icon = source.readString();
            this.action = source.readInt();
            this.value = source.readString();
            this.viewId = source.readString();
            this.openMode = source.readInt();
            this.params = source.createTypedArrayList(CustomComponentParam.CREATOR);
            this.config = source.readParcelable(ComponentButtonConfig.class.getClassLoader());
            this.filterId = source.readString();
            this.searchId = source.readString();
            this.processId = source.readString();
            this.btnId = source.readString();
            this.mCustomBtnId = source.readString();
        }

        /**
         * CREATOR calls this constructor, which must read exactly what writeToParcel wrote, field
         * by field.
         */
        protected ButtonListBean(Parcel in) {
            this.name = in.readString();
            this.color = in.readString();
            this.icon = in.readString();
            this.action = in.readInt();
            this.value = in.readString();
            this.viewId = in.readString();
            this.openMode = in.readInt();
            this.params = in.createTypedArrayList(CustomComponentParam.CREATOR);
            this.config = in.readParcelable(ComponentButtonConfig.class.getClassLoader());
            this.filterId = in.readString();
            this.searchId = in.readString();
            this.processId = in.readString();
            this.btnId = in.readString();
            this.mCustomBtnId = in.readString();
        }

        public static final Creator<ButtonListBean> CREATOR = new Creator<ButtonListBean>() {
            @Override
            public ButtonListBean createFromParcel(Parcel source) {
                return new ButtonListBean(source);
            }

            @Override
            public ButtonListBean[] newArray(int size) {
                return new ButtonListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // style is written before width, the reverse of their declaration order; both read paths
        // follow this order, not the declaration.
        dest.writeInt(this.style);
        dest.writeInt(this.width);
        dest.writeString(this.explain);
        dest.writeInt(this.count);
        dest.writeInt(this.mobileCount);
        // The button list goes last; each ButtonListBean is written by its own writeToParcel, and
        // a null list reads back as null.
        dest.writeTypedList(this.buttonList);
    }

    /**
     * Refills this instance in place with the same reads as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.style = source.readInt();
        this.width = source.readInt();
        this.explain = source.readString();
        this.count = source.readInt();
        this.mobileCount = source.readInt();
        this.buttonList = source.createTypedArrayList(ButtonListBean.CREATOR);
    }

    protected ComponentButton(Parcel in) {
        this.style = in.readInt();
        this.width = in.readInt();
        this.explain = in.readString();
        this.count = in.readInt();
        this.mobileCount = in.readInt();
        this.buttonList = in.createTypedArrayList(ButtonListBean.CREATOR);
    }

    public static final Creator<ComponentButton> CREATOR = new Creator<ComponentButton>() {
        @Override
        public ComponentButton createFromParcel(Parcel source) {
            return new ComponentButton(source);
        }

        @Override
        public ComponentButton[] newArray(int size) {
            return new ComponentButton[size];
        }
    };

    /**
     * 按钮按下后触发的操作 1:新建行 2:打开工作表视图 3:打开自定义页面 4:打开自定义链接 5:扫码 6: 发起流程
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonAction {
        /**
         * Named values for ButtonListBean.action; an action outside 1 to 6 has no name here.
         */
        int CreateRow = 1;
        int OpenWorkSheetView = 2;
        int OpenCustomPage = 3;
        int OpenUrl = 4;
        int ScanCode = 5;
        int StartProcess = 6;
    }

    /**
     * 1: 当前页面 2: 独立页面
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BtnOpenMode {
        int CurrentPage = 1;
        int NewPage = 2;
    }
}
