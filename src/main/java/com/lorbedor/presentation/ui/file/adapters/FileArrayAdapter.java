/*
 * Binds a list of FileInfo rows into the file_row layout and reuses recycled row views through a
 * ViewHolder kept in each view's tag. Each row's icon is chosen from the item's data string. The
 * folder and parent-directory markers get fixed drawables, and any other value gets an icon looked
 * up from the file name. The check mark shows only while the adapter is in PICK mode and the item
 * is checked. setShowType only stores the mode, so rows already on screen change only when the
 * list is redrawn.
 */
package com.lorbedor.presentation.ui.file.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class FileArrayAdapter extends ArrayAdapter<FileInfo> {

    public static final String FOLDER = "Folder";
    /**
     * Compared case-insensitively against FileInfo.getData(), the same way as FOLDER.
     */
    private static final String PARENT_FOLDER = "ParentDirectory";

    private SHOW_TYPE showType = SHOW_TYPE.NORMAL;

    private Context context;
    private List<FileInfo> items;


    /**
     * getItem and getView read from this stored list rather than going through the superclass.
     */
    public FileArrayAdapter(Context context, List<FileInfo> items) {
        super(context, R.layout.file_row, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public FileInfo getItem(int i) {
        return items.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false so the parent lays it out, its four child views are cached in a
        // holder, and the holder is kept as the tag. A recycled view already carries its holder.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.file_row, parent, false);
            holder = new ViewHolder();
            holder.icon = view.findViewById(R.id.icon);
            holder.check = view.findViewById(R.id.check);
            holder.name = view.findViewById(R.id.name);
            holder.details = view.findViewById(R.id.details);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FileInfo info = items.get(position);
        // For a null entry no view is touched, so a recycled row keeps whatever it last showed.
        if (info != null) {
            // The same data string is also shown as the details text below, so the folder markers
            // appear there as text too.
            if (info.getData().equalsIgnoreCase(FOLDER)) {
                holder.icon.setImageResource(R.drawable.ic_message_folder);
            } else if (info.getData().equalsIgnoreCase(PARENT_FOLDER)) {
                holder.icon.setImageResource(R.drawable.back);
            } else {
                holder.icon.setImageResource(FileUtil.getFileTypeImgRes(info.getName()));
            }
            holder.name.setText(info.getName());
            holder.details.setText(info.getData());
            // In NORMAL mode the check is made INVISIBLE rather than GONE, so it still takes up
            // its space and rows keep one layout in both modes.
            if (showType == SHOW_TYPE.PICK && info.isCheck()) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    public void setShowType(SHOW_TYPE showType) {
        this.showType = showType;
    }

    public enum SHOW_TYPE {
        NORMAL,
        PICK
    }

    class ViewHolder {
        TextView name;
        TextView details;
        ImageView icon;
        ImageView check;
    }
}
