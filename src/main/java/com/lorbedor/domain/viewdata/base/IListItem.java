package com.lorbedor.domain.viewdata.base;

/**
 * A row of a list adapter; the type picks the adapter item that renders it.
 */
public interface IListItem {

    int getType();
}
