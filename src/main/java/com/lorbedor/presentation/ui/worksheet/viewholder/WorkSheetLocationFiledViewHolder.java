/*
 * Shows a work-sheet location field as one RecyclerView row: the field title with its required or
 * error state, and a placeholder while no location is set. Once a location is set, it shows a card
 * with the place name, address, optional coordinates and an optional static map. The constructor
 * inflates the row, binds views with ButterKnife and wires click handlers that report the adapter
 * position to the listeners passed in. bind then fills the views from a WorksheetTemplateControl
 * whose value holds the location as JSON. bind stores the control in mControl first, and the
 * description click handler reads it later. updateRequired runs inside bind and may clear the
 * control's mShowMustInputError flag as a side effect.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.GaodeCoordinateConverterUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorkSheetLocationFiledViewHolder extends RecyclerView.ViewHolder {
    /**
     * Parent's context, kept for coordinate conversion, map image loading and starting the address
     * detail screen.
     */
    private final Context mContext;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.iv_start_location)
    ImageView mIvStartLocation;
    @BindView(R.id.ll_not_set_address)
    LinearLayout mLlNotSetAddress;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.layout_address_result)
    CardView mLayoutAddressResult;
    @BindView(R.id.tv_lng)
    TextView mTvLng;
    @BindView(R.id.tv_lat)
    TextView mTvLat;
    @BindView(R.id.ll_lat_longt)
    LinearLayout mLlLatLongt;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    /**
     * Control from the most recent bind; it is read when the description icon is clicked, so it
     * follows view recycling.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Either listener may be null, in which case the matching click does nothing; a click on the
     * whole row asks to start locating, and the delete icon asks to clear the location.
     */
    public WorkSheetLocationFiledViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnLocationClickListener listener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener otherlistener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_row_location_filed, parent, false));
        // Binding has to happen before the click subscriptions below, which read mIvDesc and
        // mIvDelete.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (otherlistener != null) {
                    otherlistener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // getLayoutPosition is read at click time, so the position matches the row's
                    // current place rather than its place at construction.
                    listener.onStartLocation(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onDeleteLocation(getLayoutPosition());
                }
            }
        });
    }

    /**
     * editable decides whether the delete and locate icons appear and which hint and hint color
     * the empty value uses; it does not change the click listeners wired in the constructor.
     */
    public void bind(WorksheetTemplateControl worksheetTemplateControl, boolean editable) {
        mControl = worksheetTemplateControl;
        // When isAppLocationOrPoi is true, the row gets the current-location hint and icon, and
        // its coordinates are later converted before the map image is requested.
        boolean isGPSLocation = worksheetTemplateControl.isAppLocationOrPoi();
        updateRequired(worksheetTemplateControl);
        mIvDesc.setVisibility(TextUtils.isEmpty(worksheetTemplateControl.mDesc) ? View.GONE : View.VISIBLE);
        // Three hints: editable with isGPSLocation gives location_current, editable otherwise
        // gives select_location, and read-only gives not_location.
        mEtControlValue.setHint(editable ? (isGPSLocation ? R.string.location_current : R.string.select_location) : R.string.not_location);
        mIvStartLocation.setImageResource(isGPSLocation ? R.drawable.ic_my_location_blue : R.drawable.ic_location_blue);
        mIvDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        mIvStartLocation.setVisibility(editable ? View.VISIBLE : View.GONE);
        mEtControlValue.setHintTextColor(ResUtil.getColorRes(editable ? R.color.blue_lorbedor : R.color.text_hint));
        // An empty value shows the placeholder; otherwise the value must be JSON for
        // WorkSheetLocation, and a parse failure is logged and falls back to the placeholder.
        if (TextUtils.isEmpty(worksheetTemplateControl.value)) {
            mLlNotSetAddress.setVisibility(View.VISIBLE);
            mLayoutAddressResult.setVisibility(View.GONE);
        } else {
            mLlNotSetAddress.setVisibility(View.GONE);
            mLayoutAddressResult.setVisibility(View.VISIBLE);
            // The map thumbnail appears only when mEnumDefault is 1; the same test below gates the
            // map image request, so both must change together.
            mIvMap.setVisibility(worksheetTemplateControl.mEnumDefault == 1 ? View.VISIBLE : View.GONE);
            try {
                Gson gson = new Gson();
                final WorkSheetLocation mSelsctLocation = gson.fromJson(worksheetTemplateControl.value, WorkSheetLocation.class);
                // A missing title falls back to the generic location string, while an empty
                // address hides the detail line altogether.
                mTvAddressName.setText(TextUtils.isEmpty(mSelsctLocation.title) ? ResUtil.getStringRes(R.string.location) : mSelsctLocation.title);
                mTvAddressDetail.setText(mSelsctLocation.address);
                mTvAddressDetail.setVisibility(TextUtils.isEmpty(mSelsctLocation.address) ? View.GONE : View.VISIBLE);
                if (worksheetTemplateControl.mEnumDefault == 1) {
                    // For example, with a 1080 px screen and dp2Px(16) returning 48, itemWidth is
                    // 1080 - 96 = 984, and the map image is requested at half that, 492, by half
                    // of dp2Px(94).
                    int itemWidth = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16) * 2;
                    int itemHeight = DisplayUtil.dp2Px(94);
                    // In the parsed location y is latitude and x is longitude; the strings start
                    // as the raw values and are replaced only if conversion succeeds.
                    String lat = String.valueOf(mSelsctLocation.y);
                    String lng = String.valueOf(mSelsctLocation.x);
                    if (worksheetTemplateControl.isAppLocationOrPoi()) {
                        // Values are treated as GPS coordinates and converted with the AMap
                        // CoordinateConverter; a null result keeps the unconverted strings instead
                        // of failing.
                        DPoint dPoint = GaodeCoordinateConverterUtils.getInstance(mContext).convertLatLng(mSelsctLocation.y, mSelsctLocation.x, CoordinateConverter.CoordType.GPS);
                        if (dPoint != null) {
                            lat = String.valueOf(dPoint.getLatitude());
                            lng = String.valueOf(dPoint.getLongitude());
                        }
                    }
                    ImageLoader.displayChatMapView(mContext, lat, lng, mSelsctLocation.title, mIvMap, itemWidth / 2, itemHeight / 2);
                }
                // The click handler captures this bind's parsed location, so the detail screen
                // opens with y, x, title, address and coordinate from that value.
                RxViewUtil.clicks(mLayoutAddressResult).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.addressDetailinfoActivity(mSelsctLocation.y, mSelsctLocation.x, mSelsctLocation.title, mSelsctLocation.address, mSelsctLocation.coordinate)
                                .start(mContext);
                    }
                });
                // Raw coordinates show when there is neither a title nor an address to describe
                // the place, or when the advance setting mShowXy is exactly "1". For example, an
                // empty title and an empty address show them even without that setting.
                if ((TextUtils.isEmpty(mSelsctLocation.title) && TextUtils.isEmpty(mSelsctLocation.address)) ||
                        (worksheetTemplateControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.mShowXy) && "1".equals(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.mShowXy))) {
                    mLlLatLongt.setVisibility(View.VISIBLE);
                    mTvLng.setText(ResUtil.getStringRes(R.string.location_lng_s, String.valueOf(mSelsctLocation.x)));
                    mTvLat.setText(ResUtil.getStringRes(R.string.location_lat_s, String.valueOf(mSelsctLocation.y)));
                } else {
                    mLlLatLongt.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // A value of JSON null parses to null and fails at the first field read, so it
                // lands here too; the fallback hides the result card even if some of its text was
                // already set.
                e.printStackTrace();
                mLlNotSetAddress.setVisibility(View.VISIBLE);
                mLayoutAddressResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the title text for the control's state, then hands the shared icons and required marker
     * to WorkSheetControlUtils.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        // Any non-empty value other than "0" counts as filled and clears the pending must-input
        // error; an empty value or "0" leaves the flag as it was.
        if (!TextUtils.isEmpty(control.value) && !"0".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        // With an empty control name the title text is left unchanged, but the utility call at the
        // end still runs.
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                // A must-input error takes precedence over a rule error: the title becomes the
                // name, a space and the not_empty string, all in red.
                if (control.mShowMustInputError) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    // A title color of 0 is treated as unset, so the text view keeps its current
                    // color.
                    if (control.mTitleColor != 0) {
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);

                }
            } else {
                // Optional fields show only the rule error in red when one exists, and otherwise
                // the plain name.
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        // Runs for every control, including ones with an empty name, and receives the title view
        // along with the permission icon, required marker and custom layout.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
