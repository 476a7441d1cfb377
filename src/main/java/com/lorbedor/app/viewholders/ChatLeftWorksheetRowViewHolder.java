/*
 * Left-side chat holder for worksheet rows that adds nothing to ChatLeftViewHolder. Both listeners
 * go straight to the parent, unlike the media holders, which pass null.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ChatLeftWorksheetRowViewHolder extends ChatLeftViewHolder {

    public ChatLeftWorksheetRowViewHolder(View itemView, OnRecyclerItemClickListener itemClickListener, OnRecyclerItemLongClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
    }

}
