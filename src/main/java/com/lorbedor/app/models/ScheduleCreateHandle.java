package com.lorbedor.app.models;

/**
 * An optional part of the schedule form, shown as an icon with a title until the user opens it.
 */
public class ScheduleCreateHandle {

    private int index;
    private int imgRes;
    private String title;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
