package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.presentation.ui.map.Location;

public interface OnAddressItemClickListener {

    void onAddressItemClick(int postion, Location location);
}
