package com.lorbedor.presentation.ui.addressbook.interfaces;

public interface OnDepartmentClickListener {

    void onDepartmentClick(String departmentName, int position);
}
