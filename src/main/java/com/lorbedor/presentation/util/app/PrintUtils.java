/*
 * Sends the PDF at the given path to the Android print framework, wrapped in MyPrintPdfAdapter.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.print.PrintManager;

public class PrintUtils {

    /**
     * 打印pdf文件
     * @param pdfPath pdf文件路径
     */
    public static void printPdfFile(String pdfPath, Context context) {
        // Create object of PrintManager
        PrintManager pm = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        String jobName = "jobName";
        // Null attributes leave page size and other settings to the system print dialog.
        pm.print(jobName, new MyPrintPdfAdapter(pdfPath), null);
    }
}
