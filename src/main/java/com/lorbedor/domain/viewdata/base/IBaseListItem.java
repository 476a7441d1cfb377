package com.lorbedor.domain.viewdata.base;

/**
 * A list row with a title, a subtitle, an image and the prefix letter it is grouped under.
 */
public interface IBaseListItem extends IListItem {

    String getPrefix();

    String getImage();

    String getTitle();

    String getSubTitle();
}
