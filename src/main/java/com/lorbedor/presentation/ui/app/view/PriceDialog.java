/*
 * Builds a fixed-text notice dialog for limits reached on apps, projects, worksheets, worksheet
 * rows and worksheet attachments, and for an expired company. The constructor inflates the dialog
 * layout and binds its four TextViews. It then uses the Type value to pick a title and a message
 * string, and to show at most one of the web and phone rows. The flagship app, worksheet and row
 * cases show the phone row. Personal_App and Personal_Project show neither row, and every other
 * listed case, including attachment flagship, shows the web row.
 */
package com.lorbedor.presentation.ui.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PriceDialog extends DialogBuilder {

    /**
     * Kept only in source, so it serves as a lint check on the int passed to the constructor and
     * adds nothing at runtime. The values are not contiguous: WorkSheet_Free and
     * WorkSheet_Row_Free take 14 and 15, after the row block, and the attachment limits start at
     * 100.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Personal_App = 1;
        int Group_App = 2;
        int FlagShip_App = 3;
        int Personal_Project = 4;
        int Company_Expire = 5;
        int WorkSheet_Personal = 6;
        int WorkSheet_Group = 7;
        int WorkSheet_Enterprice = 8;
        int WorkSheet_Flagship = 9;

        int WorkSheet_Free = 14;

        int WorkSheet_Row_Personal = 10;
        int WorkSheet_Row_Group = 11;
        int WorkSheet_Row_Enterprise = 12;
        int WorkSheet_Row_Flagship = 13;
        int WorkSheet_Row_Free = 15;

        int WrokSheet_Attachment_Personal = 100;
        int WrokSheet_Attachment_Group = 101;
        int WrokSheet_Attachment_Enterprise = 102;
        int WrokSheet_Attachment_Flagship = 103;
        int WrokSheet_Attachment_Free = 104;
        int WrokSheet_Attachment_ONE_APP = 105;
    }

    /**
     * Package-visible so PriceDialog$$ViewBinder can assign them. They are null until
     * ButterKnife.bind runs in the constructor.
     */
    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvGoToWeb;
    TextView mTvPhone;

    /**
     * An int outside Type matches no case, so both texts and both rows stay as the layout defines
     * them.
     */
    public PriceDialog(Context context, @Type int type) {
        super(context);
        showNegativeButton(false);
        showPositiveButton(false);
        // Inflating with a null parent means the root's layout parameters are not applied. The
        // view is then handed to the builder as its custom content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_price_num, null);
        customView(view, true);
        // Must run before the switch, which dereferences all four fields; moving it later would
        // throw NullPointerException.
        ButterKnife.bind(this, view);
        switch (type){
            // Personal_App and Group_App share the same title and message. The only difference is
            // that Group_App shows the web row.
            case Type.Personal_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.group_app_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.Group_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.group_app_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Flagship limits use their own message and show the phone row instead of the web row.
            case Type.FlagShip_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.flagship_app_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            case Type.Personal_Project:
                mTvTitle.setText(R.string.project_num_bigest);
                mTvContent.setText(R.string.personal_project_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Company_Expire uses its own title and tip, and shows the web row.
            case Type.Company_Expire:
                mTvTitle.setText(R.string.company_expire);
                mTvContent.setText(R.string.company_expire_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Personal:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.personal_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Group:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.group_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Enterprice:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.enterprise_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Flagship:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.flagship_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            case Type.WorkSheet_Free:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.free_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // The row limits mirror the worksheet-count cases with row strings, and flagship again
            // shows the phone row.
            case Type.WorkSheet_Row_Personal:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.personal_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Group:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.group_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Enterprise:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.enterprise_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Flagship:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.flagship_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            case Type.WorkSheet_Row_Free:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.free_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Personal:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.personal_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Group:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.group_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Enterprise:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.enterprise_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Unlike the other flagship cases, attachment flagship shows the web row, not the
            // phone row.
            case Type.WrokSheet_Attachment_Flagship:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.flagship_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Free:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.free_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // WrokSheet_Attachment_ONE_APP has its own tip string but otherwise matches the other
            // attachment cases.
            case Type.WrokSheet_Attachment_ONE_APP:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.one_app_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
        }
        RxViewUtil.clicks(mTvPhone).subscribe(aVoid -> {
            // TODO: 拨号咨询
        });
    }
}
