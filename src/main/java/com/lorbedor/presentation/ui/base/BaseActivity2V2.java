package com.lorbedor.presentation.ui.base;

/**
 * Base of the activities that host a {@link BaseDialogFragment}.
 */
public abstract class BaseActivity2V2 extends BaseActivityV2 {
}
