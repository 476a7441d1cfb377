/*
 * Feeds an existing file at a fixed path to the Android print framework. onLayout reports a single
 * document without computing pages. onWrite then streams the file's raw bytes into the descriptor
 * the framework supplies and reports that all pages were written.
 */
package com.lorbedor.presentation.util.app;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyPrintPdfAdapter extends PrintDocumentAdapter {
    private String mFilePath;

    public MyPrintPdfAdapter(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    @Override
    public void onLayout(
            PrintAttributes printAttributes,
            PrintAttributes printAttributes2,
            CancellationSignal cancellationSignal,
            LayoutResultCallback callback, Bundle extras) {

        //如果手动取消打印了
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // The page count stays unset, and the document is always named with the literal string
        // name.
        PrintDocumentInfo.Builder builder = new PrintDocumentInfo
                .Builder("name");
        //设置输出类型
        builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);
        PrintDocumentInfo pdfPrintDocumentInfo = builder.build();

        //回调告诉打印引擎布局完成
        callback.onLayoutFinished(pdfPrintDocumentInfo, true);
    }

    @Override
    public void onWrite(
            PageRange[] pageRanges,
            ParcelFileDescriptor parcelFileDescriptor,
            CancellationSignal cancellationSignal,
            WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;

        try {

            // The file is copied byte for byte in 1 KB chunks, so it must already be in a form the
            // print system can use.
            input = new FileInputStream(mFilePath);
            output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            // The requested pageRanges are not consulted; the whole file is written and reported
            // as all pages.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException e1) {
            // On failure the print job is reported as failed.
            e1.printStackTrace();
            callback.onWriteFailed(e1.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                // Each stream closes in its own try, so a failure closing the output still lets
                // the input close.
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
