/*
 * ButterKnife view binder for the rich-text activity. bind looks up each toolbar button, the
 * scroll view and the editor by layout id in source and assigns them to the activity's fields. It
 * returns an unbinder that nulls those fields again and can be used only once. findRequiredView
 * throws when an id is absent, and castView throws when the found view has the wrong type; the
 * quoted field name appears in either error.
 */
package com.lorbedor.presentation.ui.worksheet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetRichTextActivity$$ViewBinder<T extends EditWorkSheetRichTextActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first but only returned after every field is set, so a failed
        // lookup leaves no unbinder with the caller.
        InnerUnbinder unbinder = createUnbinder(target);
        // The third argument only labels the field in the error raised when the view is missing or
        // of another type.
        target.mIbBold = finder.castView(finder.findRequiredView(source, R.id.ib_bold, "field 'mIbBold'"), R.id.ib_bold, "field 'mIbBold'");
        target.mIbItalic = finder.castView(finder.findRequiredView(source, R.id.ib_italic, "field 'mIbItalic'"), R.id.ib_italic, "field 'mIbItalic'");
        target.mIbUnderline = finder.castView(finder.findRequiredView(source, R.id.ib_underline, "field 'mIbUnderline'"), R.id.ib_underline, "field 'mIbUnderline'");
        target.mIbHeading1 = finder.castView(finder.findRequiredView(source, R.id.ib_heading1, "field 'mIbHeading1'"), R.id.ib_heading1, "field 'mIbHeading1'");
        target.mIbHeading2 = finder.castView(finder.findRequiredView(source, R.id.ib_heading2, "field 'mIbHeading2'"), R.id.ib_heading2, "field 'mIbHeading2'");
        target.mIbHeading3 = finder.castView(finder.findRequiredView(source, R.id.ib_heading3, "field 'mIbHeading3'"), R.id.ib_heading3, "field 'mIbHeading3'");
        target.mIbHeading4 = finder.castView(finder.findRequiredView(source, R.id.ib_heading4, "field 'mIbHeading4'"), R.id.ib_heading4, "field 'mIbHeading4'");
        target.mIbHeading5 = finder.castView(finder.findRequiredView(source, R.id.ib_heading5, "field 'mIbHeading5'"), R.id.ib_heading5, "field 'mIbHeading5'");
        target.mIbHeading6 = finder.castView(finder.findRequiredView(source, R.id.ib_heading6, "field 'mIbHeading6'"), R.id.ib_heading6, "field 'mIbHeading6'");
        target.mIbTxtColor = finder.castView(finder.findRequiredView(source, R.id.ib_txt_color, "field 'mIbTxtColor'"), R.id.ib_txt_color, "field 'mIbTxtColor'");
        target.mIbAlignLeft = finder.castView(finder.findRequiredView(source, R.id.ib_align_left, "field 'mIbAlignLeft'"), R.id.ib_align_left, "field 'mIbAlignLeft'");
        target.mIbAlignCenter = finder.castView(finder.findRequiredView(source, R.id.ib_align_center, "field 'mIbAlignCenter'"), R.id.ib_align_center, "field 'mIbAlignCenter'");
        target.mIbAlignRight = finder.castView(finder.findRequiredView(source, R.id.ib_align_right, "field 'mIbAlignRight'"), R.id.ib_align_right, "field 'mIbAlignRight'");
        target.mIbInsertLink = finder.castView(finder.findRequiredView(source, R.id.ib_insert_link, "field 'mIbInsertLink'"), R.id.ib_insert_link, "field 'mIbInsertLink'");
        target.mHsvController = finder.castView(finder.findRequiredView(source, R.id.hsv_controller, "field 'mHsvController'"), R.id.hsv_controller, "field 'mHsvController'");
        // mReEditor must resolve to a RichEditor; the activity calls RichEditor methods on it
        // directly.
        target.mReEditor = finder.castView(finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'"), R.id.re_editor, "field 'mReEditor'");
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass can return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity> implements Unbinder {
        /**
         * Non-null while bindings are live; set to null after the first unbind to mark them spent.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls all sixteen view fields set in bind; a field added there must also be cleared
         * here.
         */
        protected void unbind(T target) {
            target.mIbBold = null;
            target.mIbItalic = null;
            target.mIbUnderline = null;
            target.mIbHeading1 = null;
            target.mIbHeading2 = null;
            target.mIbHeading3 = null;
            target.mIbHeading4 = null;
            target.mIbHeading5 = null;
            target.mIbHeading6 = null;
            target.mIbTxtColor = null;
            target.mIbAlignLeft = null;
            target.mIbAlignCenter = null;
            target.mIbAlignRight = null;
            target.mIbInsertLink = null;
            target.mHsvController = null;
            target.mReEditor = null;
        }
    }
}
