/*
 * Binds and releases the four check-box fields of SetWorkSheetAttachmentInputTypeActivity. bind
 * finds each view by its resource id in the given source, casts it to DrawableBoundsCheckBox and
 * stores it on the target. The returned unbinder later sets those same fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class SetWorkSheetAttachmentInputTypeActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing, and castView fails when the view is not a
        // DrawableBoundsCheckBox. The quoted field name is used in that failure message.
        target.mDbNotLimit = (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.db_not_limit, "field 'mDbNotLimit'"), R.id.db_not_limit, "field 'mDbNotLimit'");
        target.mDbTakePhoto = (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.db_take_photo, "field 'mDbTakePhoto'"), R.id.db_take_photo, "field 'mDbTakePhoto'");
        target.mDbRecordVideo = (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.db_record_video, "field 'mDbRecordVideo'"), R.id.db_record_video, "field 'mDbRecordVideo'");
        target.mDbPhotoOrVideo = (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.db_photo_or_video, "field 'mDbPhotoOrVideo'"), R.id.db_photo_or_video, "field 'mDbPhotoOrVideo'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass can return its own InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a second call throws instead of
            // silently nulling fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind assigned and drops the views from the activity.
         */
        protected void unbind(T target) {
            target.mDbNotLimit = null;
            target.mDbTakePhoto = null;
            target.mDbRecordVideo = null;
            target.mDbPhotoOrVideo = null;
        }
    }
}
