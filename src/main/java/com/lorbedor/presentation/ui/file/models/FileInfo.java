package com.lorbedor.presentation.ui.file.models;

import android.text.TextUtils;

/**
 * One row of the local file browser: a folder, a file or the link to the parent folder. data is
 * the row's second line ("Folder" for folders, the size for files). Rows sort by name, ignoring
 * case; two rows are equal when they point at the same path.
 */
public class FileInfo implements Comparable<FileInfo> {
    private final String name;
    private final String data;
    private final String path;
    private final boolean folder;
    private final boolean parent;
    private boolean check;

    public FileInfo(String name, String data, String path, boolean folder, boolean parent) {
        this.name = name;
        this.data = data;
        this.path = path;
        this.folder = folder;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getPath() {
        return path;
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int compareTo(FileInfo o) {
        if (name == null) {
            return o.name == null ? 0 : -1;
        }
        return o.name == null ? 1 : name.toLowerCase().compareTo(o.name.toLowerCase());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FileInfo && TextUtils.equals(path, ((FileInfo) obj).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
