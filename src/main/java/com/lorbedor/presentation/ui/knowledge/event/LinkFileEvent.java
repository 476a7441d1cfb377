/*
 * Carries link details for the receiver whose class and id match check; the stored title always
 * ends in a single ".url".
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

public class LinkFileEvent {
    Class mClass;
    String mId;
    public String originLinkUrl;
    public String title;
    public String linkUrl;
    public String fileId;

    /**
     * The linkUrl parameter is stored as originLinkUrl and linkUrl1 as linkUrl; a title of
     * "a.url.url" becomes "a.url", and "a" becomes "a.url".
     */
    public LinkFileEvent(Class clazz, String id, String linkUrl, String title, String linkUrl1, String fileId) {
        // make sure the title ends with exactly one ".url" suffix
        title = title.replaceAll("(\\.url)+$", "") + ".url";
        this.mClass = clazz;
        this.mId = id;
        this.originLinkUrl = linkUrl;
        this.title = title;
        this.linkUrl = linkUrl1;
        this.fileId = fileId;
    }

    public boolean check(Class clazz, String id) {
        return clazz == mClass && TextUtils.equals(id, mId);
    }

}
