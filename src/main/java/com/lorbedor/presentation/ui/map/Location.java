package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A place picked on the map or found by a POI search. Events hand it on as a Parcelable, intent
 * extras as a Serializable.
 */
public class Location implements Parcelable, Serializable {
    private String title;
    private String position;
    private String district;
    private String city;
    private String cityCode;
    private double latitude;
    private double longitude;
    private boolean currentCity;

    public Location() {
    }

    protected Location(Parcel in) {
        this.title = in.readString();
        this.position = in.readString();
        this.district = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.currentCity = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.position);
        dest.writeString(this.district);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte(this.currentCity ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public static List<Location> transformPoiItemList2LocationList(List<PoiItem> poiItems) {
        List<Location> locations = new ArrayList<>();
        if (poiItems == null) {
            return locations;
        }
        for (PoiItem poiItem : poiItems) {
            Location location = new Location();
            location.title = poiItem.getTitle();
            location.position = poiItem.getSnippet();
            location.district = poiItem.getAdName();
            location.city = poiItem.getCityName();
            location.cityCode = poiItem.getCityCode();
            LatLonPoint point = poiItem.getLatLonPoint();
            if (point != null) {
                location.latitude = point.getLatitude();
                location.longitude = point.getLongitude();
            }
            locations.add(location);
        }
        return locations;
    }

    /**
     * The text shown for this place: the title alone in the current city, otherwise "city·title".
     */
    public String getLocationShow() {
        return currentCity ? title : city + "·" + title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosition() {
        return position;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }
}
