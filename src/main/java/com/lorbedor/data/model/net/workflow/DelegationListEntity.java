/*
 * Models one delegation entry: company, dates, an id, a status and two nested people, the
 * principal and the trustee, each parsed by Gson from the annotated keys. writeToParcel nests the
 * two people with writeParcelable, which runs their own writeToParcel. The Parcel constructor or
 * readFromParcel unpacks them through each nested CREATOR. Status fields are boxed Integer, so a
 * missing or null value stays null instead of becoming 0, and they travel through writeValue and
 * readValue. All read paths must follow the write order exactly.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DelegationListEntity implements Parcelable {

    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("id")
    private String id;
    /**
     * Filled from the nested "principal" JSON object; stays null when the key is absent.
     */
    @SerializedName("principal")
    private PrincipalBean principal;
    @SerializedName("startDate")
    private String startDate;
    /**
     * Boxed so a null from the server stays distinct from 0. A caller unboxing getStatus() into an
     * int must check for null first.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("trustee")
    private TrusteeBean trustee;

    public static final Creator<DelegationListEntity> CREATOR = new Creator<DelegationListEntity>() {
        @Override
        public DelegationListEntity createFromParcel(Parcel source) {
            return new DelegationListEntity(source);
        }

        @Override
        public DelegationListEntity[] newArray(int size) {
            return new DelegationListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is five strings, principal, startDate, status, trustee. startDate is written after
     * principal rather than beside endDate, and both readers match that.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.createDate);
        dest.writeString(this.endDate);
        dest.writeString(this.id);
        // writeParcelable stores the class ahead of the object's fields, so a null principal is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.principal, flags);
        dest.writeString(this.startDate);
        // status may be null in server data
        dest.writeValue(this.status);
        dest.writeParcelable(this.trustee, flags);
    }

    /**
     * Repopulates this instance in place. It repeats the Parcel constructor line for line, so both
     * must change together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.createDate = in.readString();
        this.endDate = in.readString();
        this.id = in.readString();
        this.principal = in.readParcelable(PrincipalBean.class.getClassLoader());
        this.startDate = in.readString();
        // readValue returns Object. The cast holds because writeValue stored an Integer or null,
        // and casting null yields null. If the written type changed, this cast would throw
        // ClassCastException.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trustee = in.readParcelable(TrusteeBean.class.getClassLoader());
    }

    public DelegationListEntity() {
    }

    /**
     * Called through CREATOR. The class loaders passed to readParcelable let the framework resolve
     * the nested bean classes recorded in the parcel.
     */
    protected DelegationListEntity(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.createDate = in.readString();
        this.endDate = in.readString();
        this.id = in.readString();
        this.principal = in.readParcelable(PrincipalBean.class.getClassLoader());
        this.startDate = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trustee = in.readParcelable(TrusteeBean.class.getClassLoader());
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public PrincipalBean getPrincipal() {
        return principal;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    public TrusteeBean getTrustee() {
        return trustee;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrincipal(PrincipalBean principal) {
        this.principal = principal;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrustee(TrusteeBean trustee) {
        this.trustee = trustee;
    }

    /**
     * Principal party of a delegation: account id, avatar, name, an owner flag and a nullable
     * status. It is parceled as three strings, one byte for the flag, then a written value for
     * status.
     */
    public static class PrincipalBean implements Parcelable {

        @SerializedName("accountId")
        private String accountId;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("fullName")
        private String fullName;
        /**
         * Primitive boolean mapped from "isOwner", so a missing key leaves it false.
         */
        @SerializedName("isOwner")
        private boolean isOwner;
        @SerializedName("status")
        private Integer status;

        public static final Creator<PrincipalBean> CREATOR = new Creator<PrincipalBean>() {
            @Override
            public PrincipalBean createFromParcel(Parcel source) {
                return new PrincipalBean(source);
            }

            @Override
            public PrincipalBean[] newArray(int size) {
                return new PrincipalBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The isOwner byte sits between fullName and status. readFromParcel and the constructor
         * read it with readByte at that position, treating any non-zero byte as true.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accountId);
            dest.writeString(this.avatar);
            dest.writeString(this.fullName);
            dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
            dest.writeValue(this.status);
        }

        /**
         * Overwrites every field of this instance from the parcel, in the same order as the
         * constructor below.
         */
        public void readFromParcel(Parcel in) {
            this.accountId = in.readString();
            this.avatar = in.readString();
            this.fullName = in.readString();
            this.isOwner = in.readByte() != 0;
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public PrincipalBean() {
        }

        /**
         * Used by CREATOR when the outer entity reads its principal. The status cast accepts null
         * as well as an Integer.
         */
        protected PrincipalBean(Parcel in) {
            this.accountId = in.readString();
            this.avatar = in.readString();
            this.fullName = in.readString();
            this.isOwner = in.readByte() != 0;
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFullName() {
            return fullName;
        }

        public Integer getStatus() {
            return status;
        }

        public boolean isIsOwner() {
            return isOwner;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setIsOwner(boolean isOwner) {
            this.isOwner = isOwner;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    /**
     * Same shape and parcel order as PrincipalBean but a separate type, so the outer class reads
     * it with TrusteeBean's class loader and CREATOR. Changing one nested class does not change
     * the other.
     */
    public static class TrusteeBean implements Parcelable {

        @SerializedName("accountId")
        private String accountId;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("fullName")
        private String fullName;
        @SerializedName("isOwner")
        private boolean isOwner;
        @SerializedName("status")
        private Integer status;

        public static final Creator<TrusteeBean> CREATOR = new Creator<TrusteeBean>() {
            @Override
            public TrusteeBean createFromParcel(Parcel source) {
                return new TrusteeBean(source);
            }

            @Override
            public TrusteeBean[] newArray(int size) {
                return new TrusteeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five values in the order accountId, avatar, fullName, isOwner byte, status value. Both
         * readers below depend on that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accountId);
            dest.writeString(this.avatar);
            dest.writeString(this.fullName);
            dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
            dest.writeValue(this.status);
        }

        /**
         * Refills this instance in place using the write order; status may come back null.
         */
        public void readFromParcel(Parcel in) {
            this.accountId = in.readString();
            this.avatar = in.readString();
            this.fullName = in.readString();
            this.isOwner = in.readByte() != 0;
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public TrusteeBean() {
        }

        /**
         * Invoked through CREATOR when the outer entity reads its trustee. It reads the same five
         * values in the same positions as readFromParcel.
         */
        protected TrusteeBean(Parcel in) {
            this.accountId = in.readString();
            this.avatar = in.readString();
            this.fullName = in.readString();
            this.isOwner = in.readByte() != 0;
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFullName() {
            return fullName;
        }

        public Integer getStatus() {
            return status;
        }

        public boolean isIsOwner() {
            return isOwner;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setIsOwner(boolean isOwner) {
            this.isOwner = isOwner;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
