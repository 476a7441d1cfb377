/*
 * Holds two long counters, usage and limit, as a DBFlow BaseModel that can also travel between
 * components as a Parcelable.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class KcAccountUsage extends BaseModel implements Parcelable {
    public long usage;
    public long limit;

    public KcAccountUsage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are written as 64-bit longs and read back in the same order, usage then
        // limit; swapping either side would swap the two numbers.
        dest.writeLong(this.usage);
        dest.writeLong(this.limit);
    }

    protected KcAccountUsage(Parcel in) {
        this.usage = in.readLong();
        this.limit = in.readLong();
    }

    public static final Creator<KcAccountUsage> CREATOR = new Creator<KcAccountUsage>() {
        @Override
        public KcAccountUsage createFromParcel(Parcel source) {
            return new KcAccountUsage(source);
        }

        @Override
        public KcAccountUsage[] newArray(int size) {
            return new KcAccountUsage[size];
        }
    };
}
