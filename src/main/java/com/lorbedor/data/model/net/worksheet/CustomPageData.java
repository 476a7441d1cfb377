/*
 * Models a custom page: its app, version, layout flags, page config and a list of components. Gson
 * fills the fields from JSON, and every class here is a Parcelable whose writeToParcel and Parcel
 * constructor, plus readFromParcel where present, must keep one field order. Components sort by
 * their mobile grid position, top row first and then left to right, with blocks lacking a layout
 * placed last. Each component also carries local state, a loaded report detail and three load
 * flags, that is parceled with the rest, while its two transient fields are skipped by both Gson
 * and the parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.appworksheet.CustomPageComponentConfig;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CustomPageData implements Parcelable {
   @SerializedName("appId")
   public String appId;

   @SerializedName("apkId")
   public String apkId;

   @SerializedName("version")
   public int version;

   @SerializedName("components")
   public List<CustomPageComponent> components;

   @SerializedName("adjustScreen")
   public boolean adjustScreen;

   @SerializedName("desc")
   public String desc;

   @SerializedName("apk")
   public HomeApp apk;

   @SerializedName("config")
   public PageConfig config;

   public CustomPageData() {
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.appId);
      dest.writeString(this.apkId);
      dest.writeInt(this.version);
      // A null components list is written as a null marker and createTypedArrayList gives null
      // back, so readers cannot count on an empty list.
      dest.writeTypedList(this.components);
      dest.writeByte(this.adjustScreen ? (byte) 1 : (byte) 0);
      dest.writeString(this.desc);
      dest.writeParcelable(this.apk, flags);
      dest.writeParcelable(this.config, flags);
   }

   /**
    * Overwrites this instance from the parcel; the component list is rebuilt through
    * CustomPageComponent.CREATOR, so each item comes back as a new object.
    */
   public void readFromParcel(Parcel source) {
      this.appId = source.readString();
      this.apkId = source.readString();
      this.version = source.readInt();
      // Passing CustomPageComponent.CREATOR builds each element through its Parcel constructor,
      // which reads the same sixteen values its readFromParcel does.
      this.components = source.createTypedArrayList(CustomPageComponent.CREATOR);
      this.adjustScreen = source.readByte() != 0;
      this.desc = source.readString();
      this.apk = source.readParcelable(HomeApp.class.getClassLoader());
      this.config = source.readParcelable(PageConfig.class.getClassLoader());
   }

   protected CustomPageData(Parcel in) {
      this.appId = in.readString();
      this.apkId = in.readString();
      this.version = in.readInt();
      this.components = in.createTypedArrayList(CustomPageComponent.CREATOR);
      this.adjustScreen = in.readByte() != 0;
      this.desc = in.readString();
      this.apk = in.readParcelable(HomeApp.class.getClassLoader());
      this.config = in.readParcelable(PageConfig.class.getClassLoader());
   }

   public static final Creator<CustomPageData> CREATOR = new Creator<CustomPageData>() {
      @Override
      public CustomPageData createFromParcel(Parcel source) {
         return new CustomPageData(source);
      }

      @Override
      public CustomPageData[] newArray(int size) {
         return new CustomPageData[size];
      }
   };

   /**
    * One block on the page; type takes a ComponentType value, and the block's position comes from
    * mobile.layout, which also drives compareTo for sorting.
    */
   public static class CustomPageComponent implements Parcelable, Comparable<CustomPageComponent> {

      @SerializedName("id")
      public String id;

      @SerializedName("titleVisible")
      public boolean titleVisible;

      @SerializedName("title")
      public String title;

      @SerializedName("type")
      public int type;

      @SerializedName("value")
      public String value;

      @SerializedName("mobile")
      public MobileLayoutData mobile;

      @SerializedName("button")
      public ComponentButton mComponentButton;

      @SerializedName("reportType")
      public int reportType;

      @SerializedName("showChartType")
      public int showChartType;

      @SerializedName("name")
      public String name;

      /**
       * Written and read as a typed list through CustomComponentParam.CREATOR; a null list
       * survives the parcel as null.
       */
      @SerializedName("param")
      public ArrayList<CustomComponentParam> params;

      @SerializedName("config")
      public CustomPageComponentConfig config;

      // 添加非网络字段
      public WorkSheetReportDetail mWorkSheetReportDetail;
      /**
       * Starts true for blocks built by Gson or the no-arg constructor; a parceled block keeps
       * whatever value was written.
       */
      public boolean isFirstLoadDetail = true;
      public boolean showLoadError;
      public boolean isKnowledgeLoaded;
      /**
       * Transient and not written by writeToParcel, so neither Gson nor the parcel keeps it; after
       * a parcel round trip this is false and node is null.
       */
      public transient boolean isKnowledgeUrl;
      public transient Node node;

      // reportType为4时不按H5展示
      public boolean isH5TypeShow() {
         return reportType != 4;
      }

      public CustomPageComponent() {
      }

      @Retention(RetentionPolicy.SOURCE)
      public @interface ComponentType {
         int Empty = 0;
         int Report = 1;
         int RichText = 2;
         int Html = 3;
         int Button = 4;
         int WorkSheetView = 5;
      }

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         dest.writeString(this.id);
         dest.writeByte(this.titleVisible ? (byte) 1 : (byte) 0);
         dest.writeString(this.title);
         dest.writeInt(this.type);
         dest.writeString(this.value);
         dest.writeParcelable(this.mobile, flags);
         dest.writeParcelable(this.mComponentButton, flags);
         dest.writeInt(this.reportType);
         dest.writeInt(this.showChartType);
         dest.writeString(this.name);
         dest.writeTypedList(this.params);
         dest.writeParcelable(this.config, flags);
         dest.writeParcelable(this.mWorkSheetReportDetail, flags);
         dest.writeByte(this.isFirstLoadDetail ? (byte) 1 : (byte) 0);
         dest.writeByte(this.showLoadError ? (byte) 1 : (byte) 0);
         dest.writeByte(this.isKnowledgeLoaded ? (byte) 1 : (byte) 0);
      }

      /**
       * Refills an existing block without touching isKnowledgeUrl or node, so those keep their
       * current values.
       */
      public void readFromParcel(Parcel source) {
         this.id = source.readString();
         this.titleVisible = source.readByte() != 0;
         this.title = source.readString();
         this.type = source.readInt();
         this.value = source.readString();
         this.mobile = source.readParcelable(MobileLayoutData.class.getClassLoader());
         this.mComponentButton = source.readParcelable(ComponentButton.class.getClassLoader());
         this.reportType = source.readInt();
         this.showChartType = source.readInt();
         this.name = source.readString();
         this.params = source.createTypedArrayList(CustomComponentParam.CREATOR);
         this.config = source.readParcelable(CustomPageComponentConfig.class.getClassLoader());
         this.mWorkSheetReportDetail = source.readParcelable(WorkSheetReportDetail.class.getClassLoader());
         this.isFirstLoadDetail = source.readByte() != 0;
         this.showLoadError = source.readByte() != 0;
         this.isKnowledgeLoaded = source.readByte() != 0;
      }

      protected CustomPageComponent(Parcel in) {
         this.isFirstLoadDetail = true;
         this.id = in.readString();
         this.titleVisible = in.readByte() != 0;
         this.title = in.readString();
         this.type = in.readInt();
         this.value = in.readString();
         this.mobile = in.readParcelable(MobileLayoutData.class.getClassLoader());
         this.mComponentButton = in.readParcelable(ComponentButton.class.getClassLoader());
         this.reportType = in.readInt();
         this.showChartType = in.readInt();
         this.name = in.readString();
         this.params = in.createTypedArrayList(CustomComponentParam.CREATOR);
         this.config = in.readParcelable(CustomPageComponentConfig.class.getClassLoader());
         this.mWorkSheetReportDetail = in.readParcelable(WorkSheetReportDetail.class.getClassLoader());
         this.isFirstLoadDetail = in.readByte() != 0;
         this.showLoadError = in.readByte() != 0;
         this.isKnowledgeLoaded = in.readByte() != 0;
      }

      public static final Creator<CustomPageComponent> CREATOR = new Creator<CustomPageComponent>() {
         @Override
         public CustomPageComponent createFromParcel(Parcel source) {
            return new CustomPageComponent(source);
         }

         @Override
         public CustomPageComponent[] newArray(int size) {
            return new CustomPageComponent[size];
         }
      };

      /**
       * Example: a block at y 0, x 3 sorts before one at y 1, x 0 because y is compared first;
       * blocks at y 2, x 1 and y 2, x 4 are ordered by x; blocks comparing as equal keep their
       * original order under a stable sort.
       */
      @Override
      public int compareTo(CustomPageComponent another) {
         // This check comes first. A block with no layout sorts after one with a layout and
         // equal to another block with no layout.
         if (mobile == null || mobile.layout == null) {
            return (another.mobile == null || another.mobile.layout == null) ? 0 : 1;
         }

         if (another.mobile == null || another.mobile.layout == null) {
            return -1;
         }

         if (mobile.layout.y > another.mobile.layout.y) {
            return 1;
         } else if (mobile.layout.y == another.mobile.layout.y) {
            // y相同时按x排序
            if (mobile.layout.x > another.mobile.layout.x) {
               return 1;
            } else if (mobile.layout.x == another.mobile.layout.x) {
               // 位置完全相同
               return 0;
            } else {
               return -1;
            }
         } else {
            return -1;
         }
      }

      /**
       * Mobile view settings of a block: title display, visibility and a grid layout, parceled
       * with booleans as single bytes.
       */
      public static class MobileLayoutData implements Parcelable {
         @SerializedName("titleVisible")
         public boolean titleVisible;

         @SerializedName("title")
         public String title;

         @SerializedName("visible")
         public boolean visible;

         @SerializedName("layout")
         public LayoutBean layout;

         public MobileLayoutData() {
         }

         @Override
         public int describeContents() {
            return 0;
         }

         @Override
         public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.titleVisible ? (byte) 1 : (byte) 0);
            dest.writeString(this.title);
            dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
            // The layout is written with its class name and rebuilt with LayoutBean's loader; a
            // null layout comes back null, which compareTo treats as having no position.
            dest.writeParcelable(this.layout, flags);
         }

         protected MobileLayoutData(Parcel in) {
            this.titleVisible = in.readByte() != 0;
            this.title = in.readString();
            this.visible = in.readByte() != 0;
            this.layout = in.readParcelable(LayoutBean.class.getClassLoader());
         }

         public static final Creator<MobileLayoutData> CREATOR = new Creator<MobileLayoutData>() {
            @Override
            public MobileLayoutData createFromParcel(Parcel source) {
               return new MobileLayoutData(source);
            }

            @Override
            public MobileLayoutData[] newArray(int size) {
               return new MobileLayoutData[size];
            }
         };
      }

      /**
       * Position and size of a block as ints; x and y place it and are what compareTo reads, while
       * size and minimum size are carried through unchanged. The JSON key static maps to staticX
       * because static is a Java keyword.
       */
      public static class LayoutBean implements Parcelable {
         @SerializedName("x")
         public int x;

         @SerializedName("y")
         public int y;

         @SerializedName("w")
         public int w;

         @SerializedName("h")
         public int h;

         @SerializedName("minW")
         public int minW;

         @SerializedName("minH")
         public int minH;

         @SerializedName("static")
         public boolean staticX;

         public LayoutBean() {
         }

         @Override
         public int describeContents() {
            return 0;
         }

         @Override
         public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.x);
            dest.writeInt(this.y);
            dest.writeInt(this.w);
            dest.writeInt(this.h);
            dest.writeInt(this.minW);
            dest.writeInt(this.minH);
            dest.writeByte(this.staticX ? (byte) 1 : (byte) 0);
         }

         /**
          * Reads the six ints, then the static flag byte, in the order writeToParcel wrote them.
          */
         protected LayoutBean(Parcel in) {
            this.x = in.readInt();
            this.y = in.readInt();
            this.w = in.readInt();
            this.h = in.readInt();
            this.minW = in.readInt();
            this.minH = in.readInt();
            this.staticX = in.readByte() != 0;
         }

         public static final Creator<LayoutBean> CREATOR = new Creator<LayoutBean>() {
            @Override
            public LayoutBean createFromParcel(Parcel source) {
               return new LayoutBean(source);
            }

            @Override
            public LayoutBean[] newArray(int size) {
               return new LayoutBean[size];
            }
         };
      }
   }
}
