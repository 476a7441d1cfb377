/*
 * Shows a browsable list of the folders and files on external storage and reports the picked file
 * through the event bus. Once the storage permissions pass, startLoadData opens the last folder
 * saved in preferences, and updateView lists it through the extension filter built in
 * initInjector, with folders first and a parent entry on top. Clicking a folder or the parent
 * entry moves currentFolder and lists again, the back key steps up a level, and clicking a file
 * posts a FileSelectResultEvent, then finishes.
 */
package com.lorbedor.presentation.ui.file;

import android.Manifest;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.adapters.FileArrayAdapter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileSelectActivity extends BaseActivityV2 {

    public static final String TAG = "FileSelectActivity";

    /**
     * Filled from the launching intent's extras by Bundler.inject; a null or empty list turns the
     * filter off, so every entry passes it.
     */
    ArrayList<String> mExtensionList;

    Class mClass;

    String mId;

    WorksheetTemplateControl mOcrControl;

    ListView mListView;

    TextView mEmptyView;

    private File fileSelected;

    /**
     * The folder on screen; clicks and the back key move it, and updateView saves it as the start
     * folder for the next launch.
     */
    private File currentFolder;

    private FileArrayAdapter fileArrayListAdapter;

    private FileFilter mFileFilter;

    /**
     * True while the all-files storage permission is pending, so onResume checks it once on
     * return.
     */
    private boolean mIsRuquestPermission;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Directories always pass; another file passes only when its name has a dot and its
        // extension, lower-cased, is in mExtensionList, so entries must be lower-case to match.
        // With ["pdf"], an extension that comes back as "PDF" passes, while "notes" has no dot and
        // does not.
        mFileFilter = file -> {
            if (mExtensionList != null && !mExtensionList.isEmpty()){
                String extension = FileUtil.getFileExtension(file.getName());
                boolean isType = file.getName().contains(".") && mExtensionList.contains(extension.toLowerCase());
                boolean isTypeUp = file.getName().contains(".") && mExtensionList.contains(extension);
                // Only the lower-cased extension decides whether a file is shown
                if (mExtensionList != null && !file.isDirectory() && !isType) {
                    return false;
                } else {
                    return true;
                }
            }
            return true;
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_chooser;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            FileInfo item = fileArrayListAdapter.getItem(position);
            if (item.isFolder() || item.isParent()) {
                currentFolder = new File(item.getPath());
                updateView(currentFolder);
            } else {
                fileSelected = new File(item.getPath());
                FileSelectResultEvent event = new FileSelectResultEvent(
                        fileSelected.getAbsolutePath(),
                        mClass,
                        mId);
                // Only null is checked, so any OCR control passed in at launch marks the event.
                event.mIsOcrControl = mOcrControl != null;
                MDEventBus.getBus().post(event);
                // The path reaches the caller only through the event; no activity result is set on
                // this branch.
                finish();
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // When checkAndRequStorageManagerPermission returns false, the flag defers loading to
        // onResume instead of listing now.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                if (FileSelectApiIntentUtils.checkAndRequStorageManagerPermission(this)) {
                    startLoadData();
                    mIsRuquestPermission = false;
                } else {
                    mIsRuquestPermission = true;
                }
            } else {
                showMsg(com.lorbedor.R.string.please_grant_permission);
            }
        });
    }

    private void startLoadData() {
        // Reads back the folder that updateView saved last, and on first use falls back to the
        // external storage root.
        currentFolder = new File(util().preferenceManager().get("file_select_path", Environment.getExternalStorageDirectory().getAbsolutePath()));
        updateView(currentFolder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared on both branches, so the re-check runs once; a refusal shows a
        // message and loads nothing.
        if (mIsRuquestPermission) {
            if (FileSelectApiIntentUtils.checkAPI30AllFileStorageManagerPermission(this)) {
                startLoadData();
                mIsRuquestPermission = false;
            } else {
                mIsRuquestPermission = false;
                showMsg(com.lorbedor.R.string.please_grant_permission);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Back goes up one level until the folder is the storage root, matched by path, or
                // there is no parent. Any exception falls through to the default back handling.
                if (!currentFolder.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) && currentFolder.getParentFile() != null) {
                    currentFolder = currentFolder.getParentFile();
                    updateView(currentFolder);
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                // super.onKeyDown is skipped once the key is handled here, so stepping up a folder
                // does not also close the screen.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateView(File file) {
        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
            util().preferenceManager().put("file_select_path", file.getAbsolutePath());
        }
        File[] files;
        if (mFileFilter != null)
            files = file.listFiles(mFileFilter);
        else
            files = file.listFiles();

        List<FileInfo> fileInfoList = new ArrayList<>();
        List<FileInfo> filePathList = new ArrayList<>();
        try {
            // If listFiles returned null, as for a folder that cannot be read, the loop throws and
            // the catch leaves both lists empty; hidden entries are skipped.
            for (File f : files) {
                if (f.isDirectory() && !f.isHidden()) {
                    FileInfo fileInfo = new FileInfo(f.getName(), "Folder", f.getAbsolutePath(), true, false);
                    fileInfoList.add(fileInfo);
                } else if (!f.isHidden()) {
                    FileInfo fileInfo = new FileInfo(f.getName(), getString(R.string.fileSize) + ": " + bytes2kb(f.length()), f.getAbsolutePath(), false, false);
                    filePathList.add(fileInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Folders and files are sorted apart by FileInfo's own ordering, and the files are then
        // appended, so folders come first.
        Collections.sort(fileInfoList);
        Collections.sort(filePathList);

        fileInfoList.addAll(filePathList);

        // The storage root is matched by path, as in onKeyDown.
        if (!(file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) || file.getParentFile() == null)) {
            // Inserted at index 0 after sorting so it stays on top; its path is the parent folder
            // and isParent is true, so a click goes up.
            fileInfoList.add(0, new FileInfo(".." + file.getPath(), getString(R.string.back_parent), file.getParent(), false, true));
        }

        fileArrayListAdapter = new FileArrayAdapter(this, fileInfoList);
        mListView.setAdapter(fileArrayListAdapter);
    }

    /**
     * Gives megabytes when the size, divided and rounded up to two decimals, is over 1, otherwise
     * kilobytes. 1572864 bytes gives "1.5MB"; exactly 1048576 gives 1.00, not over 1, so
     * "1024.0KB"; 2048 gives "2.0KB", and 0 gives "0.0KB".
     */
    private static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }
}
