/*
 * Shows a contact card as pages in a view pager with a tab strip: an enterprise card list built
 * from the card's projects, and a detail info list. setView inflates two recycler-view pages and
 * adds one or both to the page list, depending on whether projects is non-empty. It then binds an
 * adapter to each page. mContactCard must be non-null before setView, because that method reads it
 * at once; initData does nothing. The nested pager adapter serves the fixed view list and titles
 * pages by position.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactCompanyCardAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactDetailInfoCardAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactMoreInfoActivity extends BaseActivityV2 implements IContactMoreInfoView {

    /**
     * Read throughout setView and never assigned in this class, so it must be set before setView
     * runs.
     */
    ContactCard mContactCard;

    @Inject
    IContactMoreInfoPresenter mContactMoreInfoPresenter;
    SlidingTabLayout mTabMoreInfo;
    ViewPager mVpMoreInfo;

    /**
     * Holds the pages in display order; the pager adapter keeps the same list by reference.
     */
    private List<View> mViewList = new ArrayList<>();
    private MoreInfoPagerAdapter mPagerAdapter;

    private View mEnterPriseCardView, mDetailInfoView;

    private RecyclerView mRvEnterPriseCard, mRvDetailInfo;

    private ContactCompanyCardAdapter mCompanyCardAdapter;
    private ContactDetailInfoCardAdapter mDetailInfoCardAdapter;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.more_info);
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages use the same layout, each inflated separately with a null parent, so each has
        // its own recycler_view and the layout's root layout params are not applied.
        mEnterPriseCardView = inflater.inflate(R.layout.layout_only_recycler_view, null);
        mDetailInfoView = inflater.inflate(R.layout.layout_only_recycler_view, null);

        mRvEnterPriseCard = mEnterPriseCardView.findViewById(R.id.recycler_view);
        mRvDetailInfo = mDetailInfoView.findViewById(R.id.recycler_view);

        // A null or empty projects list drops the enterprise page and hides the tab strip, leaving
        // one page. With 2 projects, both pages are added.
        if (mContactCard.projects == null || mContactCard.projects.size() <= 0) {
            mViewList.add(mDetailInfoView);
            mTabMoreInfo.setVisibility(View.GONE);
        } else {
            mViewList.add(mEnterPriseCardView);
            mViewList.add(mDetailInfoView);
        }
        // The adapter is built after mViewList is filled, so getCount already reflects the chosen
        // page count.
        mPagerAdapter = new MoreInfoPagerAdapter(mViewList);
        mVpMoreInfo.setAdapter(mPagerAdapter);
        mTabMoreInfo.setBackgroundColor(getResources().getColor(R.color.white));
        mTabMoreInfo.setDefTabTextColor(ResUtil.getColorRes(R.color.text_gray_3));
        mTabMoreInfo.setSelectedTabTextColor(ResUtil.getColorRes(R.color.text_dark));
        mTabMoreInfo.setCustomTabView(R.layout.tab_view_wrap_content, R.id.tab_tv_name);
        mTabMoreInfo.setBackgroundResource(R.color.white);
        mTabMoreInfo.setSelectedIndicatorColors(ResUtil.getColorRes(R.color.blue_lorbedor));
        mTabMoreInfo.setDividerColors(0);
        mTabMoreInfo.setViewPager(mVpMoreInfo);
        //企业名片
        if (mContactCard.projects != null) {
            // This runs for a non-null but empty list too, even though that page was not added to
            // the pager.
            mCompanyCardAdapter = new ContactCompanyCardAdapter(this, mContactCard.projects, mContactCard.fullName);
            mRvEnterPriseCard.setLayoutManager(new LinearLayoutManager(this));
            mRvEnterPriseCard.setAdapter(mCompanyCardAdapter);
        }
        //详细信息
        mRvDetailInfo.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        // The detail page is in the pager in both cases, so its adapter is always set.
        mDetailInfoCardAdapter = new ContactDetailInfoCardAdapter(this, mContactCard);
        mRvDetailInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvDetailInfo.setAdapter(mDetailInfoCardAdapter);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactMoreInfoPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_more_info;
    }

    /**
     * Each page is one of the prebuilt views, so the views are added to and removed from the
     * container but never recreated.
     */
    private static class MoreInfoPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        public MoreInfoPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the view itself, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view is returned as the page's key, which matches isViewFromObject.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mViewList and is reused if the page is
            // instantiated again.
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the base result, which reports every page as unchanged, so later edits to
            // mViewList do not move pages already shown.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are fixed by position; when only the detail page exists, position 0 gets the
            // enterprise title, but the tab strip is hidden in that case.
            switch (position) {
                case 0:
                    return ResUtil.getStringRes(R.string.enterprise_card);
                case 1:
                    return ResUtil.getStringRes(R.string.detail_info);
                default:
                    return "";
            }
        }
    }

}
