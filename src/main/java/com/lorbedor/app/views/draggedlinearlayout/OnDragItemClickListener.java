package com.lorbedor.app.views.draggedlinearlayout;

import android.view.View;

public interface OnDragItemClickListener {

    void onItemClick(View view, int position);
}
