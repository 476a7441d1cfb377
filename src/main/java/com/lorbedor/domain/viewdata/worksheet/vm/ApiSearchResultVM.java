/*
 * List-item view model around ApiSearchResult. It reports item type 2 and implements Parcelable
 * without writing or reading any fields of its own, so the Parcel constructor and readFromParcel
 * do nothing.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ApiSearchResultVM extends ViewModel<ApiSearchResult> implements IListItem, Parcelable {

    @Override
    public int getType() {
        // The same type code that ProjectRoleVM returns.
        return 2;
    }

    public void readFromParcel(Parcel in) {
    }

    public ApiSearchResultVM() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected ApiSearchResultVM(Parcel in) {
    }

    /**
     * createFromParcel goes through the empty Parcel constructor, so nothing is restored from the
     * source.
     */
    public static final Parcelable.Creator<ApiSearchResultVM> CREATOR = new Parcelable.Creator<ApiSearchResultVM>() {
        @Override
        public ApiSearchResultVM createFromParcel(Parcel source) {
            return new ApiSearchResultVM(source);
        }

        @Override
        public ApiSearchResultVM[] newArray(int size) {
            return new ApiSearchResultVM[size];
        }
    };
}
