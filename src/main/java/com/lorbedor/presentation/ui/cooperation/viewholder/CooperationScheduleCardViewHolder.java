/*
 * Shows one card in a recycler list with a ViewPager holding one page per day of schedules, arrows
 * and a date title to move between days, and a loading, error or loaded state picked from the
 * card's status. The constructor inflates the card, binds its views and wires clicks that open
 * schedule screens or call back into the given listener. bind then sets visibility by status, and
 * for loaded data it installs a new pager adapter and a page listener tied to that data. The
 * holder keeps the last bound card and the last selected page, which the add button and later
 * binds read.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.adapter.CardScheduleDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class CooperationScheduleCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.iv_previous_day)
    ImageView mIvPreviousDay;
    @BindView(R.id.tv_current_day)
    TextView mTvCurrentDay;
    @BindView(R.id.iv_next_day)
    ImageView mIvNextDay;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_all_day_schedule)
    TextView mTvAllDaySchedule;
    @BindView(R.id.tv_more_all_day_schedule)
    DrawableBoundsTextView mTvMoreAllDaySchedule;
    @BindView(R.id.ll_schedule_data_container)
    LinearLayout mLlScheduleDataContainer;
    @BindView(R.id.ll_root_container)
    LinearLayout mLlRootContainer;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.ll_load_error)
    LinearLayout mLlLoadError;
    @BindView(R.id.rl_top_viewpager_ind)
    RelativeLayout mRlTopViewpagerInd;
    @BindView(R.id.rl_bottom_schdule)
    RelativeLayout mRlBottomSchdule;

    /**
     * Card from the most recent bind; the add click reads its day list to choose a default date.
     */
    private CooperationModelCardData<ScheduleDateList> mCardData;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Last selected page, kept up to date by the constructor's listener and restored at the end of
     * each loaded bind so a rebind stays on the same day.
     */
    private int mSelectPos;
    /**
     * Page listener from the last loaded bind, kept only so the next loaded bind can remove it.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private final Context mContext;

    public CooperationScheduleCardViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnScheduleCardClickListener onScheduleCardClickListener) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_schedule_card, parent, false));
        // Views are bound before any click wiring below, since every handler uses the bound
        // fields.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mTvAllDaySchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the unconfirmed-schedule screen and passes this fragment class along.
                Bundler.scheduleUnconfirmedActivity()
                        .clazz(NewCooperationFragmentV5.class)
                        .start(mContext);
            }
        });
        RxViewUtil.clicks(mTvMoreAllDaySchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleActivity()
                        .start(mContext);
            }
        });
        RxViewUtil.clicks(mIvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no days it opens the create screen without a default date; otherwise it
                // uses the current page's date cut to its first ten characters, the yyyy-MM-dd
                // part of a yyyy-MM-dd HH:mm string.
                if (mCardData.mDataList.isEmpty()){
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .start(mContext);
                } else {
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .defaultDate(mCardData.mDataList.get(mViewPager.getCurrentItem()).date.substring(0,10))
                            .start(mContext);
                }
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, and then these clicks do nothing.
                if (onScheduleCardClickListener != null){
                    onScheduleCardClickListener.onMoreClick(mIvMoreAction);
                }
            }
        });
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onScheduleCardClickListener != null){
                    onScheduleCardClickListener.onReload();
                }
            }
        });
        // This listener lasts as long as the holder and only records the selected page; arrows and
        // title are handled by the one added in bind.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Takes a raw card so any card type fits, then stores it in the schedule-typed field.
     */
    public void bind(CooperationModelCardData cardData){
        mCardData = cardData;

        // status: 0 loading, 2 load failed, 1 loaded
        if (cardData.mStatus == 0){
            // While loading, the pager is GONE but the top and bottom rows are INVISIBLE, so they
            // still take space and the card keeps its height.
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRlTopViewpagerInd.setVisibility(View.INVISIBLE);
            mRlBottomSchdule.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2){
            // The error state shows the reload row in place of the loading text; a status other
            // than 0, 1 or 2 changes no visibility.
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mRlTopViewpagerInd.setVisibility(View.INVISIBLE);
            mRlBottomSchdule.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1){
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mRlTopViewpagerInd.setVisibility(View.VISIBLE);
            mRlBottomSchdule.setVisibility(View.VISIBLE);
            // Title and unconfirmed count are set for page 0 first, and the previous arrow is
            // hidden because page 0 has no earlier day.
            refreshCurrentDayView(0, cardData);
            refreshAllDayNumView(0, cardData);
            mIvPreviousDay.setVisibility(View.GONE);
            mIvNextDay.setVisibility(View.VISIBLE);
            if (cardData.mDataList != null){
                // A new adapter is made on every loaded bind so the pages are rebuilt from this
                // card's list.
                mViewPagerAdapter = new ViewPagerAdapter(cardData.mDataList, mContext);
                mViewPager.setAdapter(mViewPagerAdapter);
                // Every bind with status 1 removes the listener of the previous bind before adding
                // its own, so a page change runs only the current one. The arrow click
                // subscriptions below are added again on every bind with status 1.
                if (mPageChangeListener != null) {
                    mViewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                // The listener captures this bind's card, so arrows and title follow the current
                // list.
                mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Position 0 is checked first, so a one-day list hides the previous arrow
                        // and still shows the next one.
                        if (position == 0){
                            mIvPreviousDay.setVisibility(View.GONE);
                            mIvNextDay.setVisibility(View.VISIBLE);
                        } else if (position == cardData.mDataList.size()-1) {
                            mIvPreviousDay.setVisibility(View.VISIBLE);
                            mIvNextDay.setVisibility(View.GONE);
                        } else {
                            mIvPreviousDay.setVisibility(View.VISIBLE);
                            mIvNextDay.setVisibility(View.VISIBLE);
                        }
                        refreshCurrentDayView(position, cardData);
                        refreshAllDayNumView(position, cardData);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                mViewPager.addOnPageChangeListener(mPageChangeListener);
            }
            RxViewUtil.clicks(mIvPreviousDay).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Steps back one page but never below 0: from page 0, -1 is clamped to 0.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1 < 0?0:mViewPager.getCurrentItem()-1);
                }
            });
            RxViewUtil.clicks(mIvNextDay).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Steps forward but stops at the last page: with 3 days on page 2, 3 is not
                    // below 3, so it stays on 2.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1 >= cardData.mDataList.size()? cardData.mDataList.size()-1:mViewPager.getCurrentItem()+1);
                }
            });
            // If this moves the pager to a different page, the page listener above updates the
            // arrows and title for it.
            mViewPager.setCurrentItem(mSelectPos);
        }
    }

    /**
     * The text depends only on the card's invitedCalendars count: a count of 3 is formatted into
     * x_unconfirmed, and a missing count or 0 hides the view.
     */
    private void refreshAllDayNumView(int position, CooperationModelCardData cardData) {
        if (cardData.mUnReadCount != null && cardData.mUnReadCount.invitedCalendars != 0){
            String allDay = ResUtil.getStringRes(R.string.x_unconfirmed, cardData.mUnReadCount.invitedCalendars);
            mTvAllDaySchedule.setText(allDay);
            mTvAllDaySchedule.setVisibility(View.VISIBLE);
        } else {
            mTvAllDaySchedule.setVisibility(View.GONE);
        }
    }

    private void refreshCurrentDayView(int position, CooperationModelCardData<ScheduleDateList> cardData) {
        // A position past the end of the list leaves the title unchanged; with an empty list every
        // position returns here.
        if (position > cardData.mDataList.size()-1)
            return;
        // The stored date is parsed with the same pattern whose first ten characters the add click
        // uses.
        Date date = DateUtil.getDate(cardData.mDataList.get(position).date, "yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String currentDay = DateUtil.getStr(date, "MM月dd日");
        // The weekday label comes from Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
        // Saturday.
        String currentWeekDayStr = DateUtil.getWeekStr(mContext, calendar.get(Calendar.DAY_OF_WEEK));
        String currentShow = currentDay + " " + currentWeekDayStr;
        mTvCurrentDay.setText(currentShow);
    }

    /**
     * Builds one page per day in the list, each either a schedule list or an empty view.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private final ArrayList<ScheduleDateList> mDataList;
        private final Context mContext;

        public ViewPagerAdapter(ArrayList<ScheduleDateList> dataList, Context context) {
            mDataList = dataList;
            mContext = context;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than failing.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, which is why instantiateItem returns the view
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false because the view is added to the container by hand
            // before it is returned, as PagerAdapter requires.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_schedule_empty_recyclerview, container, false);

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            LinearLayout emptyLayout = view.findViewById(R.id.ll_empty);
            // A day with null or empty schedules shows the empty layout and hides the list.
            if (mDataList.get(position).schedules == null || mDataList.get(position).schedules.isEmpty()){
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new CardScheduleDataAdapter(mDataList.get(position).schedules));
            }
            // The empty layout opens the create screen with this page's day as its default date.
            RxViewUtil.clicks(emptyLayout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .defaultDate(mDataList.get(position).date.substring(0,10))
                            .start(mContext);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so removing it from the
            // container removes the page.
            container.removeView((View) object);
        }
    }
}
