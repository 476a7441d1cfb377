/*
 * Adapter for an emoji grid that picks the item layout by type and fills each cell from a
 * ChatEmoji. A cell shows either the delete key, a blank padding cell, or an image loaded through
 * ImageLoader.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
	private List<ChatEmoji> data;
	private LayoutInflater inflater;
	/**
	 * Taken from the list in the constructor, so getCount ignores items added to or removed from
	 * the list later.
	 */
	private int size = 0;

	public FaceAdapter(Context ctx, List<ChatEmoji> data, int type) {
		inflater = LayoutInflater.from(ctx);
		this.data = data;
		this.size = data.size();
		this.type = type;
	}

	public static final int TYPE_NORMAL = 1;
	public static final int TYPE_BEAR = 2;

	private int type;

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder = null;
		final ChatEmoji emojEntry = data.get(position);
		if (convertView == null) {
			viewholder = new ViewHolder();
			final View inflate;
			// Any type other than TYPE_BEAR, TYPE_NORMAL included, uses item_face.
			if (type != TYPE_BEAR)
				inflate = inflater.inflate(R.layout.item_face, parent, false);
			else
				inflate = inflater.inflate(R.layout.item_face_bear, parent, false);
			viewholder.rlContainer = inflate.findViewById(R.id.rl_expression_container);
			viewholder.item_iv_face = inflate.findViewById(R.id.item_iv_face);
			inflate.setTag(viewholder);
			convertView = inflate;
		} else
			viewholder = (ViewHolder) convertView.getTag();
		// The delete entry shows its own drawable id with no background; it is checked first so it
		// never reaches the loading branches.
		if (emojEntry.equals(SmileyParser.getDeleteSmiley())) {
			convertView.setBackgroundResource(0);
			viewholder.item_iv_face.setImageResource(emojEntry.getId());// 加载图片
		} else if (TextUtils.isEmpty(emojEntry.getCharacter())){
			convertView.setBackgroundResource(0);
			viewholder.item_iv_face.setImageDrawable(null);
		} else {
			// 加载图片
			if (TextUtils.isEmpty(emojEntry.key)) {
				viewholder.item_iv_face.setImageResource(emojEntry.getId());
				ImageLoader.displayImage(convertView.getContext(), emojEntry.getId(), viewholder.item_iv_face);
			} else {
				ImageLoader.displayImageAsBitmap(convertView.getContext(), emojEntry.getId(), viewholder.item_iv_face);
			}
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView item_iv_face;
		public RelativeLayout rlContainer;
	}
}
