/*
 * Shows a byte count as a number plus a unit, with the number enlarged, bold and coloured and the
 * unit shrunk. setSize stores the value and rebuilds the spanned text through init. The
 * constructor also calls init with the starting size of 0, which shows "0B". getFormatSize picks
 * the unit by repeated division by 1024.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorbedor.R;

import java.math.BigDecimal;

/**
 * 显示文件或是图片的大小
 * <p>确保大小变化可以动态的及时刷新UI
 * <p>高级用法是获取当前的绑定值{@link #getSize()}
 */
public class SizeTextView extends AppCompatTextView {

    private double size;

    public SizeTextView(Context context) {
        this(context, null);
    }

    public SizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Stores the value and then rebuilds the text at once, so each call refreshes the display.
     */
    public void setSize(double size) {
        this.size = size;
        init();
    }

    private void init() {
        String[] formatSizeArray = getFormatSize(size);
        // format完重新组合成一个字符长并分段处理
        String sizeString = formatSizeArray[0] + formatSizeArray[1];
        SpannableString sizeSpan = new SpannableString(sizeString);
        // The first three spans cover only the number (0 to its length), and the last span covers
        // only the unit at the end.
        sizeSpan.setSpan(new RelativeSizeSpan(1.5f), 0, formatSizeArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sizeSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, formatSizeArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sizeSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_lorbedor_sky)), 0, formatSizeArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sizeSpan.setSpan(new RelativeSizeSpan(0.8f), sizeString.length() - formatSizeArray[1].length(), sizeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(sizeSpan);
    }

    /**
     * Returns {number, unit}. Below 1024 the byte count is truncated to an int, e.g. 500 gives
     * {"500", "B"}. 1536 gives a kilobyte value of 1.5 and {"1.5", "KB"}, and 1,048,576 gives
     * {"1.0", "MB"}.
     */
    private String[] getFormatSize(double size) {
        double kilobyte = size / 1024;
        if (kilobyte < 1)
            return new String[]{String.valueOf((int) size), "B"};

        double megabyte = kilobyte / 1024;
        if (megabyte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kilobyte));
            // setScale(1, 4) keeps one decimal place with half-up rounding. Going through
            // Double.toString keeps the decimal form the double prints as, so 1.25 rounds to 1.3.
            return new String[]{result.setScale(1, 4).toPlainString(), "KB"};
        }

        double gigabyte = megabyte / 1024;
        if (gigabyte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megabyte));
            return new String[]{result.setScale(1, 4).toPlainString(), "MB"};
        }

        double teraByte = gigabyte / 1024;
        if (teraByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigabyte));
            return new String[]{result.setScale(1, 4).toPlainString(), "GB"};
        }

        // Any value of 1024 GB or more is shown in TB, since there is no larger unit.
        BigDecimal result = new BigDecimal(teraByte);
        return new String[]{result.setScale(1, 4).toPlainString(), "TB"};
    }

    public double getSize() {
        return size;
    }
}
