/*
 * Pairs a match percentage and a minimum percentage with an index, so that match candidates can be
 * sorted best-first.
 */
package com.lorbedor.data.model.net.worksheet;

/**
 * 文本匹配度记录
 */
public class WorkSheetOcrMatchPercentText implements Comparable<WorkSheetOcrMatchPercentText>{

    public WorkSheetOcrMatchPercentText(double percent, double minPercent, int index) {
        this.percent = percent;
        this.minPercent = minPercent;
        this.index = index;
    }


    public double percent;

    public double minPercent;

    public int index;

    /**
     * Orders by percent, then by minPercent, both descending. If this has percent 0.7 and the
     * other has 0.9, the method returns 1, so this sorts after it. Equal percents fall through to
     * minPercent, and only equality in both gives 0.
     */
    @Override
    public int compareTo(WorkSheetOcrMatchPercentText text) {
        //按percent、minPercent降序排列
        if (text.percent > this.percent) {
            return 1;
        } else if (text.percent == this.percent) {
            if (text.minPercent > this.minPercent) {
                return 1;
            } else if (text.minPercent == this.minPercent) {
                return 0;
            }
        }
        return -1;
    }
}
