/*
 * Prepares the post filter screen. getSelectableRange loads the groups the user can choose from
 * and appends a personal "all" entry before the view shows them. calculateFilterDateStr turns an
 * optional start and end Calendar into the label shown for the time filter, built from string
 * resources and DateUtil formats. Both methods report only through IPostFilterView.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;

public class PostFilterPresenter extends BasePresenter<IPostFilterView> implements IPostFilterPresenter {
    private PostViewData mPostViewData;

    public PostFilterPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getSelectableRange() {
        mPostViewData.getSelectableRange()
                .compose(this.<PostSelectableRangeVM>bindToDestroyEvent())
                .compose(RxUtil.<PostSelectableRangeVM>applyAsySchedulers())
                .compose(RxUtil.<PostSelectableRangeVM>error(mView))
                .subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {
                    @Override
                    public void onNext(PostSelectableRangeVM postSelectableRangeVM) {
                        // The extra entry wraps an empty PostGroup, takes the "all" string as its
                        // name and is flagged isPersonalAll. It goes at the end of the personal
                        // group list.
                        PostGroupVM postGroupVM = new PostGroupVM();
                        postGroupVM.setData(new PostGroup());
                        postGroupVM.setName(util().res().getString(R.string.all));
                        postGroupVM.isPersonalAll = true;
                        postSelectableRangeVM.getPersonalPostGroupVMList().add(postGroupVM);
                        mView.updateSelectView(postSelectableRangeVM);
                    }
                });
    }

    @Override
    public void calculateFilterDateStr(Calendar startDate, Calendar endDate) {
        String filterDateStr;
        IResUtil resUtil = util().res();

        if (startDate != null) {
            if (endDate != null) {
                // When both ends fall on the same day, the label covers one day: the today string
                // if that day is today, otherwise the start date as yyyy-MM-dd.
                if (DateUtil.compareDay(startDate.getTime(), endDate.getTime()) == 0) {
                    if (DateUtil.isToday(startDate)) {
                        filterDateStr = resUtil.getString(R.string.today);
                    } else {
                        filterDateStr = DateUtil.getChinaDateStr(startDate.getTime(), "yyyy-MM-dd");
                    }
                } else {
                    // When the days differ and the range ends today, the label reads "from start
                    // until now". The start date's format comes from getPostDateFormat over the
                    // whole range.
                    if (DateUtil.isToday(endDate)) {         //到现在
                        filterDateStr = resUtil.getString(R.string.until_now_format, DateUtil.getChinaDateStr(startDate.getTime(), DateUtil.getPostDateFormat(startDate, endDate)));
                    } else {                            //日到日
                        // Otherwise both ends use one format from getPostDateFormat, so the two
                        // dates in the day_to_day label are written the same way.
                        String dateFormat = DateUtil.getPostDateFormat(startDate, endDate);
                        String startDateStr = DateUtil.getChinaDateStr(startDate.getTime(), dateFormat);
                        String endDateStr = DateUtil.getChinaDateStr(endDate.getTime(), dateFormat);
                        filterDateStr = resUtil.getString(R.string.day_to_day_format, startDateStr, endDateStr);
                    }
                }
            } else { //到现在
                // With only a start date: a start of today collapses to the today string, and any
                // other start becomes an until-now label with a full yyyy-MM-dd date.
                if (DateUtil.isToday(startDate.getTime())) {
                    filterDateStr = resUtil.getString(R.string.today);
                } else {
                    filterDateStr = resUtil.getString(R.string.until_now_format, DateUtil.getChinaDateStr(startDate.getTime(), "yyyy-MM-dd"));
                }
            }
        } else if (endDate != null) {
            if (DateUtil.isToday(endDate)) {
                filterDateStr = resUtil.getString(R.string.before_today);
            } else {
                // With only an end date: the format is chosen for the span from the current time
                // to the end date and then used in the before label. An end of today uses the
                // fixed before_today string instead.
                String dateFormat = DateUtil.getPostDateFormat(Calendar.getInstance(), endDate);
                String date = DateUtil.getChinaDateStr(endDate.getTime(), dateFormat);
                filterDateStr = resUtil.getString(R.string.before_format, date);
            }
        } else {
            // With no dates at all, null is passed to the view as the label.
            filterDateStr = null;
        }

        mView.updateFilterTimeView(filterDateStr);
    }
}
