/*
 * Turns the results of picker screens and pickers into edits of the worksheet record's controls.
 * Image, knowledge-node, file and video events from the event bus are accepted only when they
 * carry this class and this instance's mEventBusId. Each one is then either sent to OCR through
 * mOcrFiles and startOcr, or merged with the control's earlier attachments and handed to the
 * upload page. The upload path may go through the presenter's size and regex checks, which call
 * back into the view methods here. Date pickers write the chosen time as a string into the control
 * at mUpdateControlPos and then call the recalculation hooks.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.system.DatePicker2Util;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * One static Gson instance shared by every fragment instance; it only reads and writes
     * attachment lists as JSON.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    Class mClass;
    String mRowId;
    String mWorkSheetId;
    private Calendar mCalendar;
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat mSdfHDMSDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Index into mControls of the control being edited. It stays -1 until set, and every handler
     * below calls mControls.get on it, so it must point at the right control before a picker
     * result arrives.
     */
    private int mUpdateControlPos = -1;
    /**
     * Control whose settings decide which file types the file-OCR branch accepts; when null, a
     * picked OCR file is ignored.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Random per-instance id. Events are checked against it, and it also keys the WeakDataHolder
     * slots, so two open detail fragments do not take each other's results.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Controls hidden by rules. They are kept apart from mControls but are still passed to regex,
     * date and upload helpers through getControlsAndRuleHideControls.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    private SelectFileV4Fragment selectFragment;
    /**
     * Files for the next OCR run. Every OCR path clears it and refills it just before calling
     * startOcr.
     */
    private ArrayList<File> mOcrFiles = new ArrayList<>();

    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent imageSelectResultEvent) {
        // Plain image picks carry no other event and go straight into the common attachment flow.
        if (imageSelectResultEvent.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            setChooseResult(imageSelectResultEvent, null, null, null, null);
        }
    }

    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent nodeSelectResultEvent) {
        if (nodeSelectResultEvent.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // Type 14 on the current control takes the normal attachment path. For any other type,
            // only a node picked for an OCR control is acted on, and other selections are dropped.
            if (mControls.get(mUpdateControlPos).mType == 14) {
                setChooseResult(null, null, nodeSelectResultEvent, null, null);
            } else {
                if (nodeSelectResultEvent.isOcrControl) {
                    if (selectFragment != null) {
                        selectFragment.dismissAllowingStateLoss();
                    }
                    // Wraps the node event with a null image part so the same knowledge-OCR helper
                    // can be reused.
                    onKnowledgeOcr(new SelectKnowledgeAndImageEvent(null, nodeSelectResultEvent));
                }
            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {

        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // With isOcr and at least one non-empty image path, OCR starts with false as its first
            // flag. If no path is usable, control falls through to setChooseResult below.
            if (event.isOcr) {
                if (event.imageSelectResultEvent != null) {
                    mOcrFiles.clear();
                    List<ImageFile> imageFiles = event.imageSelectResultEvent.getSelectedImages();
                    if (imageFiles != null) {
                        for (ImageFile imageFile : imageFiles) {
                            String imagePath = imageFile.path;
                            if (!TextUtils.isEmpty(imagePath)) {
                                mOcrFiles.add(new File(imagePath));
                            }
                        }
                    }
                    if (!mOcrFiles.isEmpty()) {
                        startOcr(false, false, null);
                        return;
                    }
                }
            } else if (event.isOcrControl) {
                if (event.imageSelectResultEvent != null) {
                    mOcrFiles.clear();
                    List<ImageFile> imageFiles = event.imageSelectResultEvent.getSelectedImages();
                    if (imageFiles != null) {
                        for (ImageFile imageFile : imageFiles) {
                            String imagePath = imageFile.path;
                            if (!TextUtils.isEmpty(imagePath)) {
                                mOcrFiles.add(new File(imagePath));
                            }
                        }
                    }

                    if (!mOcrFiles.isEmpty()) {
                        startOcr(true, false, null);
                        return;
                    } else {
                        if (onKnowledgeOcr(event)) return;
                    }
                } else if (event.nodeSelectResultEvent != null) {
                    if (onKnowledgeOcr(event)) return;
                }
            }
            // Reached for non-OCR selections and for OCR selections that produced no usable file.
            setChooseResult(event.imageSelectResultEvent, null,
                    event.nodeSelectResultEvent, null, null);
        }
    }

    /**
     * Uses only the first selected node. It returns true once OCR has started, so callers return
     * early, and false when the list is empty or the node has no file_path, so callers fall back
     * to the attachment flow.
     */
    private boolean onKnowledgeOcr(SelectKnowledgeAndImageEvent event) {
        if (event.nodeSelectResultEvent.mSelectedNodeList != null && event.nodeSelectResultEvent.mSelectedNodeList.size() > 0) {
            mOcrFiles.clear();
            String filePath = event.nodeSelectResultEvent.mSelectedNodeList.get(0).file_path;
            if (!TextUtils.isEmpty(filePath)) {
                mOcrFiles.add(new File(filePath));
                // The node itself is passed along with true for both flags, unlike the image
                // paths, which pass no node.
                startOcr(true, true, event.nodeSelectResultEvent.mSelectedNodeList.get(0));
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent fileSelectResultEvent) {
        if (fileSelectResultEvent.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // OCR-control file picks are filtered by type here and never become attachments. A
            // file of the wrong type only shows a message.
            if (fileSelectResultEvent.mIsOcrControl) {
                mOcrFiles.clear();
                if (!TextUtils.isEmpty(fileSelectResultEvent.mSelectedFilePath)) {
                    if (mControl != null) {
                        // With mEnumDefault of 3, or when isOcrApi is true, both PDF and picture
                        // files are accepted. Otherwise only pictures are.
                        if (mControl.mEnumDefault == 3) {
                            if (FileUtil.isPdf(fileSelectResultEvent.mSelectedFilePath) || FileUtil.isPicture(fileSelectResultEvent.mSelectedFilePath)) {
                                mOcrFiles.add(new File(fileSelectResultEvent.mSelectedFilePath));
                                startOcr(true, false, null);
                            } else {
                                showMsg(com.lorbedor.R.string.ocr_control_file_type_not_supported);
                            }
                        } else {
                            if (mControl.isOcrApi()) {
                                if (FileUtil.isPdf(fileSelectResultEvent.mSelectedFilePath) || FileUtil.isPicture(fileSelectResultEvent.mSelectedFilePath)) {
                                    mOcrFiles.add(new File(fileSelectResultEvent.mSelectedFilePath));
                                    startOcr(true, false, null);
                                } else {
                                    showMsg(com.lorbedor.R.string.ocr_control_file_type_not_supported);
                                }
                            } else {
                                if (FileUtil.isPicture(fileSelectResultEvent.mSelectedFilePath)) {
                                    mOcrFiles.add(new File(fileSelectResultEvent.mSelectedFilePath));
                                    startOcr(true, false, null);
                                } else {
                                    showMsg(com.lorbedor.R.string.ocr_control_file_type_not_supported);
                                }

                            }
                        }
                    }
                }

            } else {
                // Ordinary file picks go through the common attachment flow with only the file
                // event set.
                setChooseResult(null, fileSelectResultEvent, null, null, null);
            }
        }
    }

    @Subscribe
    public void onEventVideoRecordEnd(EventVideoRecordEnd event) {
        // The check uses getClass(), so it matches the class that was registered only while the
        // runtime class is this one.
        if (event.check(getClass(), mEventBusId)) {
            setChooseResult(null, null, null, event, null);
        }
    }

    /**
     * Common handler for every kind of picked attachment. Exactly which argument is non-null tells
     * what was picked. OCR requests end here; everything else is merged with the control's current
     * value and sent on.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent,
                                 FileSelectResultEvent fileSelectResultEvent,
                                 NodeSelectResultEvent nodeSelectResultEvent,
                                 EventVideoRecordEnd eventVideoRecordEnd,
                                 LinkFileEvent linkFileEvent) {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
        // This second dismiss runs whether or not the dialog was showing; any exception, including
        // one from a null selectFragment, is printed and the flow goes on.
        try {
            selectFragment.dismiss();
        } catch (Exception error) {
            error.printStackTrace();
        }
        if (imageSelectResultEvent != null) {
            if (imageSelectResultEvent.mIsOcr) {
                mOcrFiles.clear();
                // The isOcr image path uses only the single selected image, while the OCR-control
                // path below takes all non-empty paths.
                mOcrFiles.add(new File(imageSelectResultEvent.getSingleSelectedImagePath()));
                startOcr(false, false, null);
                return;
            } else if (imageSelectResultEvent.mIsSelectOcrControl) {
                mOcrFiles.clear();
                List<ImageFile> imageFiles = imageSelectResultEvent.getSelectedImages();
                if (imageFiles != null) {
                    for (ImageFile imageFile : imageFiles) {
                        String imagePath = imageFile.path;
                        if (!TextUtils.isEmpty(imagePath)) {
                            mOcrFiles.add(new File(imagePath));
                        }
                    }
                }
                // If every selected path was empty, control falls through and the images are
                // treated as ordinary attachments.
                if (!mOcrFiles.isEmpty()) {
                    startOcr(true, false, null);
                    return;
                }
            }
        }
        List<AttachmentUploadInfo> uploadedList = null;
        // The control's current value is the JSON list of files already attached. When it is
        // empty, uploadedList stays null.
        String formerControlValue = mControls.get(mUpdateControlPos).value;
        if (!TextUtils.isEmpty(formerControlValue)) {
            uploadedList = mGson.fromJson(formerControlValue, new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType());
            // If the first parsed entry reports isErrorData, the JSON is parsed again as
            // TaskpreviewImagesModel and converted with RnModelUtil.rn2Java. The normalised JSON
            // is written back into the control's value, so later reads see the converted form.
            if (uploadedList != null && uploadedList.size() > 0 && uploadedList.get(0).isErrorData()) {
                Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType();
                ArrayList<TaskpreviewImagesModel> linkedList = mGson.fromJson(formerControlValue, type);
                ArrayList<AttachmentUploadInfo> uploadedImages = RnModelUtil.rn2Java(linkedList);
                mControls.get(mUpdateControlPos).value = mGson.toJson(uploadedImages);
                uploadedList = uploadedImages;
            }
        }

        // The list exists only when images or a recorded video are present; for file, node or link
        // picks it stays null.
        ArrayList<ImageFile> selectedImages = imageSelectResultEvent != null || eventVideoRecordEnd != null ? new ArrayList<ImageFile>() : null;
        if (imageSelectResultEvent != null) {
            selectedImages.addAll(imageSelectResultEvent.getSelectedImages());
        }
        if (eventVideoRecordEnd != null) {
            // A recorded video becomes one ImageFile built from its path and duration with the
            // flag set to true.
            selectedImages.add(new ImageFile(eventVideoRecordEnd.filePath, eventVideoRecordEnd.duration, true));
        }
        if (!TextUtils.isEmpty(getProjectId())) {
            // The total size covers the selected images and video plus the picked local file;
            // knowledge nodes and links are not passed in. All inputs go to the presenter so the
            // upload can go on after the check.
            long selectAllFileSize = WorkSheetControlUtils.formaluateAllFileSize(selectedImages, fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null);
            mPresenter.checkSelectFileOver(selectAllFileSize, getProjectId(), selectedImages, imageSelectResultEvent, fileSelectResultEvent,
                    nodeSelectResultEvent, eventVideoRecordEnd, linkFileEvent, uploadedList);
        } else {
            // With no project id, the size check is skipped and the upload flow starts directly.
            intoAttachmentUploadActivity(selectedImages, imageSelectResultEvent, fileSelectResultEvent,
                    nodeSelectResultEvent, eventVideoRecordEnd, linkFileEvent, uploadedList);
        }
    }

    @Override
    public void showAttachmentOverDialog(String projectId) {
        // Called back by the presenter; it asks the presenter for the company, which then arrives
        // in showAttachmentOverDialogByCompany.
        mPresenter.getCompayAndShowAttachmentDialog(projectId);
    }

    @Override
    public void showAttachmentOverDialogByCompany(Company company) {
        WorkSheetControlUtils.showAttachmentOverDialog(company, getActivity());
    }

    @Override
    public void intoAttachmentUploadActivity(ArrayList<ImageFile> imageSelectList,
                                             ImageSelectResultEvent imageSelectResultEvent,
                                             FileSelectResultEvent fileSelectResultEvent,
                                             NodeSelectResultEvent nodeSelectResultEvent,
                                             EventVideoRecordEnd eventVideoRecordEnd,
                                             LinkFileEvent linkFileEvent,
                                             List<AttachmentUploadInfo> attachmentUploadInfos) {
        // Controls that need regex validation go to the presenter first. The others go straight to
        // the upload page with an empty new file name.
        WorksheetTemplateControl control = mControls.get(mUpdateControlPos);

        if (control.needValidRegex()) {
            mPresenter.checkValidateRegx(control, imageSelectList, imageSelectResultEvent,
                    fileSelectResultEvent, nodeSelectResultEvent, eventVideoRecordEnd, linkFileEvent, attachmentUploadInfos);
        } else {
            trueIntoAttachmentUploadActivity(imageSelectList, imageSelectResultEvent,
                    fileSelectResultEvent, nodeSelectResultEvent, eventVideoRecordEnd, linkFileEvent, attachmentUploadInfos,
                    "");
        }
    }

    /**
     * @param fileUrl 传给上传页面的新文件名，为空时不改名
     */
    @Override
    public void trueIntoAttachmentUploadActivity(ArrayList<ImageFile> imageSelectList,
                                                 ImageSelectResultEvent imageSelectResultEvent,
                                                 FileSelectResultEvent fileSelectResultEvent,
                                                 NodeSelectResultEvent nodeSelectResultEvent,
                                                 EventVideoRecordEnd eventVideoRecordEnd,
                                                 LinkFileEvent linkFileEvent,
                                                 List<AttachmentUploadInfo> attachmentUploadInfos,
                                                 String fileUrl) {
        // Stores the data the upload page reads, then opens it with every piece of the selection.
        // Only one kind of selection is normally non-null, so the others are passed as null.
        WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
        // The flag is the negation of checkHasEditPermission for this position, and it is forced
        // to false whenever checkOtherFileUpload returns true.
        boolean hasDeleteControlPermission = !checkHasEditPermission(mUpdateControlPos, false);
        if (checkOtherFileUpload(mUpdateControlPos)) {
            hasDeleteControlPermission = false;
        }
        ArrayList<WorksheetTemplateControl> widgetControlList = getControlsAndRuleHideControls();
        // Keys end in mEventBusId, which is also passed as mTaskId below, so the upload page can
        // find the lists saved by this instance.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.ATTACHMENT_CONTROLS + mEventBusId, widgetControlList);
        WeakDataHolder.getInstance().saveData("attachment_control" + mEventBusId, control);
        try {
            // The regex is stored under the control id. A failure while building it is only
            // printed, so the upload page still opens without it.
            WorkSheetControlTextRegex controlTextRegex = WorkSheetControlUtils.getControlRegex(
                    control, getControlsAndRuleHideControls(), isAddRecord(), getCurrentCompany(), getSubUsers());
            WeakDataHolder.getInstance().saveData("FILTER_REGEX" + mControls.get(mUpdateControlPos).mControlId, controlTextRegex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mClass and mTaskId are set to the same class and id that the @Subscribe handlers pass to
        // check, so events sent back from the upload page reach this fragment.
        Bundler.attachmentUploadActivity(true, false)
                .mUploadedList((ArrayList) attachmentUploadInfos)
                .mControlId(mControls.get(mUpdateControlPos).mControlId)
                .selectImageFiles(imageSelectList)
                .mIsTaskUpload(true)
                .mType(3)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mTaskId(mEventBusId)
                .mControl(mControls.get(mUpdateControlPos))
                .mCanDownload(isWorkSheetDetailDownload())
                .mNeedClose(true)
                .mHasDeleteControlPermission(hasDeleteControlPermission)
                .editFileNameParam(getEditFileNameParam())
                .needSubmintDragApi(isNeedSubmitDragApi())
                .sortAttachmentParam(getSortAttachmentParam())
                .fileUploadGroupParam(getFileUploadGroupParam())
                .mWorkSheetId(getWorkSheetId())
                .mRowId(getCurrentRowId())
                .newFileName(fileUrl)
                .start(getActivity());
    }

    /**
     * 显示时间日期选择控件
     */
    private void showDateTimePicker(final WorksheetTemplateControl control) {
        // The calendar starts at the current time, and getDateForMatter uses the control to choose
        // which picker columns to show.
        mCalendar = Calendar.getInstance();
        boolean[] type = DatePicker2Util.getDateForMatter(control, mCalendar);
        DatePicker2Util.datePicker(context(), mCalendar, type, true, control, getControlsAndRuleHideControls(), new DatePicker2Util.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth, int hour, int minute, int second) {
                Calendar calendar = mCalendar;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, second);
                // The control is read again from mControls at mUpdateControlPos rather than taken
                // from the captured parameter, and then its index is looked up again with indexOf.
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                SimpleDateFormat mSdfHDMSDateTime = WorkSheetRecordDetailFragment.this.mSdfHDMSDateTime;
                mUpdateControlPos = mControls.indexOf(control);
                // checkShowUpdate runs before control.value is overwritten, so at that point the
                // control still holds the old value next to the new string.
                checkShowUpdate(mUpdateControlPos, mSdfHDMSDateTime.format(mCalendar.getTime()));
                // Stored with seconds, as in yyyy-MM-dd HH:mm:ss, whatever columns the picker
                // showed.
                control.value = mSdfHDMSDateTime.format(mCalendar.getTime());
                // After the value changes, date formulas are rechecked and then the update hook
                // runs, in that order.
                checkControlFormulaDate(control, true);
                onControlValueUpdated(control, true, null, true);
            }

            @Override
            public void onClear() {
                // Clearing uses the captured control and stores an empty string, then runs the
                // same recalculation steps as a set.
                mUpdateControlPos = mControls.indexOf(control);
                checkShowUpdate(mUpdateControlPos, "");
                control.value = "";
                checkControlFormulaDate(control, true);
                onControlValueUpdated(control, true, null, true);
            }
        });
    }

    /**
     * 获取所有的控件 = mControls + mRuleHideControls
     */
    @Override
    public ArrayList<WorksheetTemplateControl> getControlsAndRuleHideControls() {
        // The result is a new list with visible controls first and rule-hidden controls after
        // them. Both clones are shallow, so the control objects are shared with the fragment. If
        // both lists are null, the result is empty.
        ArrayList<WorksheetTemplateControl> params = new ArrayList<>();
        if (mControls != null) {
            params.addAll((ArrayList<WorksheetTemplateControl>) mControls.clone());
        }
        if (mRuleHideControls != null) {
            params.addAll((ArrayList<WorksheetTemplateControl>) mRuleHideControls.clone());
        }
        return params;
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker(final WorksheetTemplateControl control) {
        // The column set defaults to year down to seconds; the branches below narrow it to the
        // control's granularity.
        mCalendar = Calendar.getInstance();
        boolean[] type = DatePicker2Util.YMDhms;
        // Each branch parses the existing value with the pattern that matches its granularity, so
        // the picker opens on the stored date. An empty value leaves the calendar at now.
        if (control.isDateTimeControlYearSelect()) {
            type = DatePicker2Util.Y;
            if (!TextUtils.isEmpty(control.value)) {
                Date targetDate = DateUtil.getDate(control.value, "yyyy");
                mCalendar.setTime(targetDate);
            }
        } else if (control.isDateTimeControlYearMonthSelect()) {
            type = DatePicker2Util.YM;
            if (!TextUtils.isEmpty(control.value)) {
                Date targetDate = DateUtil.getDate(control.value, "yyyy-MM");
                mCalendar.setTime(targetDate);
            }
        } else if (control.isDateTimeControlYearMonthDaySelect()) {
            type = DatePicker2Util.YMD;
            if (!TextUtils.isEmpty(control.value)) {
                Date targetDate = DateUtil.getDate(control.value, "yyyy-MM-dd");
                mCalendar.setTime(targetDate);
            }
        } else if (control.isDateTimeControlYearMonthDayHourSelect()) {
            type = DatePicker2Util.YMDh;
            if (!TextUtils.isEmpty(control.value)) {
                Date targetDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH");
                mCalendar.setTime(targetDate);
            }
        } else if (control.isDateTimeControlYearMonthDayHourMinuteSelect()) {
            type = DatePicker2Util.YMDhm;
            if (!TextUtils.isEmpty(control.value)) {
                Date targetDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
                mCalendar.setTime(targetDate);
            }
        } else {
            if (!TextUtils.isEmpty(control.value)) {
                Date targetDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss");
                mCalendar.setTime(targetDate);
            }
        }

        DatePicker2Util.datePicker(context(), mCalendar, type, true, control, getControlsAndRuleHideControls(), new DatePicker2Util.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth, int hour, int minute, int second) {
                // Unlike showDateTimePicker, the position is taken from the captured control
                // before the calendar is updated.
                mUpdateControlPos = mControls.indexOf(control);
                Calendar calendar = mCalendar;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, second);
                // Always formatted as yyyy-MM-dd HH:mm, so seconds are dropped. A year-only pick
                // still stores a full date and time, with the other fields taken from the
                // calendar.
                checkShowUpdate(mUpdateControlPos, mSdfDateTime.format(mCalendar.getTime()));
                control.value = mSdfDateTime.format(mCalendar.getTime());
                checkControlFormulaDate(control, true);
                onControlValueUpdated(control, true, null, true);
            }

            @Override
            public void onClear() {
                // Clearing follows the same steps as showDateTimePicker's clear: reset the
                // position, report the change, empty the value, then recalculate.
                mUpdateControlPos = mControls.indexOf(control);
                checkShowUpdate(mUpdateControlPos, "");
                control.value = "";
                checkControlFormulaDate(control, true);
                onControlValueUpdated(control, true, null, true);
            }
        });
    }

}
