package com.lorbedor.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;

/**
 * Serves the button cells of the custom button widget's grid.
 */
public class GridCustomBtnRemoteService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new GridCustomBtnViewsFactory(getApplicationContext(), intent);
    }
}
