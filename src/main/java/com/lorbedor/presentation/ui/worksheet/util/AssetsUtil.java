/*
 * Reads a text asset from the application's assets into one String, with the line breaks removed.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtil  {

    public static String getAssetsFileContent(String fileName, Context context){
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName);
            return toString(is);
        } catch (Exception e) {
            return "";
        }
    }

    public static String toString(InputStream is) {
        String str = "";
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            // readLine drops line terminators. A file with lines "a" and "b" therefore comes back
            // as "ab".
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            is.close();
        } catch (IOException e) {
        }
        return sb.toString();
    }
}
