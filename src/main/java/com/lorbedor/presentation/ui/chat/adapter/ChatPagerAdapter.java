/*
 * Fragment pager adapter that passes its fragments and titles, as an array or a list, on to
 * BasePagerAdapter.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import java.util.List;

public class ChatPagerAdapter extends BasePagerAdapter {
    public ChatPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }

    public ChatPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and re-create each page on notifyDataSetChanged
        // instead of keeping existing ones.
        return POSITION_NONE;
    }
}
