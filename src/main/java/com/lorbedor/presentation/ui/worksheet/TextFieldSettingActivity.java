package com.lorbedor.presentation.ui.worksheet;

/**
 * The text field's settings screen under its own name; the screen itself is
 * EditFiledDetailActivity, which shows the text field editor for types 1 and 2.
 */
public class TextFieldSettingActivity extends EditFiledDetailActivity {
}
