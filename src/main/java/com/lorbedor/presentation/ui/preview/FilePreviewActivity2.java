/*
 * Shows the preview layout, then at once starts the activity built by
 * Bundler.selectFolderActivity() with mFor set to 2 and finishes itself.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.os.Bundle;

import com.lorbedor.R;

import in.workarounds.bundler.Bundler;

public class FilePreviewActivity2 extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);
        Bundler.selectFolderActivity()
                .mFor(2)
                .start(this);
        finish();
    }
}
