package com.dalteza.utils;

import android.text.TextUtils;

import com.udojava.evalex.Expression;

import java.math.BigDecimal;

/**
 * 用 EvalEx 计算公式
 */
public class EvalExUtils {

    /**
     * 公式中引用控件的写法: $控件id$
     */
    public static final String formulaPartten = "\\$[^$]+\\$";

    /**
     * 公式能否计算出结果
     */
    public static boolean validateEvl(String formula) {
        if (TextUtils.isEmpty(formula)) {
            return false;
        }
        try {
            new Expression(formula).eval();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 计算公式, 结果为不带指数的数字字符串; 不能计算时返回 null
     */
    public static String calculateEvl(String formula) {
        if (TextUtils.isEmpty(formula)) {
            return null;
        }
        try {
            BigDecimal result = new Expression(formula).eval();
            return result == null ? null : result.toPlainString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
