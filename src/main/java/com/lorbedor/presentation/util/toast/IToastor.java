package com.lorbedor.presentation.util.toast;

/**
 * Shows toasts; the singleton ones replace the one on screen.
 */
public interface IToastor {
    void showSingletonToast(int resId);

    void showSingletonToast(String text);

    void showToast(int resId);

    void showToast(String text);

    void showLongToast(int resId);

    void showLongToast(String text);

    boolean isShow();

    void setIsShow(boolean isShow);
}
