/*
 * Shows one location field of a worksheet record as a list row. The row is either a placeholder
 * asking for a location or a card with the saved place's name, address, optional map thumbnail and
 * optional coordinates. The constructor wires clicks once to the adapter's listeners and passes
 * the row's current position. Each time the row is reused, bind reads the control's JSON value,
 * parses it into a location and fills the card. Edit state decides whether the locate, delete and
 * refresh icons appear and which hint text is shown.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.GaodeCoordinateConverterUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorkSheetLocationFiledV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.iv_start_location)
    ImageView mIvStartLocation;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.ll_not_set_address)
    LinearLayout mLlNotSetAddress;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_lng)
    TextView mTvLng;
    @BindView(R.id.tv_lat)
    TextView mTvLat;
    @BindView(R.id.ll_lat_longt)
    LinearLayout mLlLatLongt;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.layout_address_result)
    CardView mLayoutAddressResult;
    /**
     * Taken from the parent at construction and used for the coordinate converter, map loading and
     * starting the address detail screen.
     */
    private final Context mContext;

    public WorkSheetLocationFiledV2ViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnLocationClickListener onLocationClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // The position is read when the click happens, not when the handler is set up,
                    // so a recycled row reports the item it currently shows. mControl is whatever
                    // the last bind stored.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        // A tap anywhere on the row asks the listener to start locating for that position; delete
        // is handled on its own icon.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onLocationClickListener != null) {
                    onLocationClickListener.onStartLocation(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onLocationClickListener != null) {
                    onLocationClickListener.onDeleteLocation(getLayoutPosition());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_row_location_filed_v2;
    }

    public void bind(WorksheetTemplateControl control, boolean isEditState) {
        super.bind(control, false, isEditState);
        mControl = control;
        boolean isLocationApp = control.isAppLocationOrPoi();
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        // The hint depends on two flags. Editing an app-location or POI control gives
        // location_current, editing any other control gives select_location, and read-only always
        // gives not_location.
        mEtControlValue.setHint(isEditState ? isLocationApp ? R.string.location_current : R.string.select_location : R.string.not_location);
        mIvStartLocation.setImageResource(isLocationApp ? R.drawable.ic_my_location_blue : R.drawable.ic_location_blue);
        mIvDelete.setVisibility(isEditState ? View.VISIBLE : View.GONE);
        mIvStartLocation.setVisibility(isEditState ? View.VISIBLE : View.GONE);
        mEtControlValue.setHintTextColor(ResUtil.getColorRes(isEditState ? R.color.blue_lorbedor : R.color.text_hint));
        // An empty value means nothing is set yet, so only the placeholder shows and no parsing is
        // attempted.
        if (TextUtils.isEmpty(control.value)) {
            mLlNotSetAddress.setVisibility(View.VISIBLE);
            mLayoutAddressResult.setVisibility(View.GONE);
            mIvRefreshLocation.setVisibility(View.GONE);
        } else {
            mIvRefreshLocation.setVisibility(isEditState ? View.VISIBLE : View.GONE);
            mLlNotSetAddress.setVisibility(View.GONE);
            mLayoutAddressResult.setVisibility(View.VISIBLE);
            // A value of 1 in mEnumDefault turns on the map thumbnail; the image itself is loaded
            // below under the same test.
            mIvMap.setVisibility(control.mEnumDefault == 1 ? View.VISIBLE : View.GONE);
            // If parsing fails, the exception is logged and the placeholder is shown.
            try {
                final WorkSheetLocation location = new Gson().fromJson(control.value, WorkSheetLocation.class);
                mTvAddressName.setText(!TextUtils.isEmpty(location.title) ? location.title : ResUtil.getStringRes(R.string.location));
                mTvAddressDetail.setText(location.address);
                mTvAddressDetail.setVisibility(TextUtils.isEmpty(location.address) ? View.GONE : View.VISIBLE);
                if (control.mEnumDefault == 1) {
                    // The map fills the screen width less 16dp on each side. For example, on a
                    // 1080px screen where 16dp is 48px, the width is 984 and 94dp is 282px, so the
                    // image is requested at 492 by 141.
                    int width = DisplayUtil.getScreenWidthPixel() - 2 * DisplayUtil.dp2Px(16);
                    int height = DisplayUtil.dp2Px(94);
                    // y is treated as latitude and x as longitude throughout, including the
                    // arguments passed to the detail screen.
                    String lat = String.valueOf(location.y);
                    String lng = String.valueOf(location.x);
                    // For app-located or POI values, the stored point is converted from GPS
                    // coordinates before the map is loaded. If conversion returns null, the raw
                    // values are kept.
                    if (control.isAppLocationOrPoi()) {
                        DPoint dPoint = GaodeCoordinateConverterUtils.getInstance(mContext).convertLatLng(location.y, location.x, CoordinateConverter.CoordType.GPS);
                        if (dPoint != null) {
                            lat = String.valueOf(dPoint.getLatitude());
                            lng = String.valueOf(dPoint.getLongitude());
                        }
                    }
                    ImageLoader.displayChatMapView(mContext, lat, lng, location.title, mIvMap, width / 2, height / 2);
                }
                // The click handler captures the location parsed in this bind, so the detail
                // screen opens for the value shown at the time of binding.
                RxViewUtil.clicks(mLayoutAddressResult).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.addressDetailinfoActivity(location.y, location.x, location.title, location.address, location.coordinate).start(mContext);
                    }
                });
                // Coordinates are hidden when the place has a title or address and the advanced
                // setting does not set mShowXy to "1". For example, a value with only x and y and
                // no title or address always shows them, as does any value whose setting has
                // mShowXy "1".
                if ((!TextUtils.isEmpty(location.title) || !TextUtils.isEmpty(location.address))
                        && (control.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.mShowXy) || !"1".equals(control.mWorkSheetRowAdvanceSetting.mShowXy))) {
                    mLlLatLongt.setVisibility(View.GONE);
                } else {
                    mLlLatLongt.setVisibility(View.VISIBLE);
                    mTvLng.setText(ResUtil.getStringRes(R.string.location_lng_s, String.valueOf(location.x)));
                    mTvLat.setText(ResUtil.getStringRes(R.string.location_lat_s, String.valueOf(location.y)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                mLlNotSetAddress.setVisibility(View.VISIBLE);
                mLayoutAddressResult.setVisibility(View.GONE);
            }
        }
    }


}
