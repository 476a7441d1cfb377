/*
 * Carries one selected tag name as a plain event object.
 */
package com.lorbedor.presentation.ui.post.event;

/**
 * 选择的标签
 */

public class SelectTagResultEvent {
    public String mTagName;

    public SelectTagResultEvent(String tagName){
        mTagName = tagName;
    }
}
