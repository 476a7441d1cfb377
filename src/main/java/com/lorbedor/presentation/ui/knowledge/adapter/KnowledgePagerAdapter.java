/*
 * Supplies two fixed pages: recently used files at position 0 and the file tree at every other
 * position, each titled from a string resource. Both fragments are built once in the constructor,
 * and getItem returns those same two instances on every call.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;

import in.workarounds.bundler.Bundler;

public class KnowledgePagerAdapter extends FragmentPagerAdapter{

	private Context mContext;
	private KCRecentUsedFileFragment mRecentFragment;
	private KnowledgeCenterFragment mFilesFragment;

	public KnowledgePagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		mContext = context;
		mRecentFragment = Bundler.kCRecentUsedFileFragment().create();
		mFilesFragment = Bundler.knowledgeCenterFragment().create();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Any position other than 0 gets the file title, which matches the fragment that getItem
		// returns for it.
		return mContext.getString(position == 0 ? R.string.use_recently : R.string.file);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? mRecentFragment : mFilesFragment;
	}

}
