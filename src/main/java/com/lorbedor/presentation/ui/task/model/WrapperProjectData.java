/*
 * Tags one row of a project list with a WrapperType and a company, and holds a payload object
 * whose type depends on the tag. The typed getters cast that payload without checking, so calling
 * the wrong getter throws ClassCastException. Equality looks at company id and type alone.
 */
package com.lorbedor.presentation.ui.task.model;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WrapperProjectData {

    public int mWrapperType;

    public Company mCompany;

    private Object mData;

    public WrapperProjectData(int wrapperType, Company company, Object data) {
        this.mWrapperType = wrapperType;
        this.mCompany = company;
        this.mData = data;
    }

    public CompanyProjectData getCompanyProjectData() {
        return (CompanyProjectData) mData;
    }

    public ProjectFolder getProjectFolder() {
        return (ProjectFolder) mData;
    }

    public Project getProject() {
        return (Project) mData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WrapperProjectData) {
            WrapperProjectData target = (WrapperProjectData) obj;
            // Ignores the payload. For example, two ITEM_PROJECT rows for the same company are
            // equal even when they hold different projects. mCompany must be non-null on both
            // sides.
            return TextUtils.equals(target.mCompany.companyId, this.mCompany.companyId) && target.mWrapperType == this.mWrapperType;
        }
        return false;
    }

    /**
     * Lint restricts ints annotated with WrapperType to these seven values. SOURCE retention keeps
     * the annotation out of compiled classes.
     */
    @IntDef({WrapperType.ITEM_COMPANY, WrapperType.ITEM_PROJECT_FOLDER, WrapperType.ITEM_PROJECT, WrapperType.ITEM_MORE, WrapperType.ITEM_HIDE_PROJECT, WrapperType.ITEM_ARCHIVE_PROJECT, WrapperType.ITEM_UN_ATTACH_TASK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WrapperType {
        int ITEM_COMPANY = 1;
        int ITEM_PROJECT_FOLDER = 2;
        int ITEM_PROJECT = 3;
        int ITEM_MORE = 4;
        int ITEM_HIDE_PROJECT = 5;
        int ITEM_ARCHIVE_PROJECT = 6;
        int ITEM_UN_ATTACH_TASK = 7;
    }
}
