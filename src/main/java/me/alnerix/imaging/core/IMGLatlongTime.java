package me.alnerix.imaging.core;

/**
 * 拍摄地点与时间水印的内容
 */
public class IMGLatlongTime {

    private String address;

    private String time;

    private double latitude;

    private double longitude;

    public IMGLatlongTime(String address, String time) {
        this.address = address;
        this.time = time;
    }

    public IMGLatlongTime(String address, String time, double latitude, double longitude) {
        this(address, time);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
