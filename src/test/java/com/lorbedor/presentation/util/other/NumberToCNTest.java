package com.lorbedor.presentation.util.other;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * Amounts in capital numerals, as a money control's linked capital-amount control shows them.
 */
public class NumberToCNTest {

    private static String cn(String amount) {
        return NumberToCN.number2CNMontrayUnit(new BigDecimal(amount));
    }

    @Test
    public void wholeAmountsEndWithZheng() {
        assertEquals("壹佰元整", cn("100"));
        assertEquals("零元整", cn("0"));
    }

    @Test
    public void jiaoAndFenAreWrittenAndRoundedHalfUp() {
        assertEquals("壹仟贰佰叁拾肆元伍角", cn("1234.5"));
        assertEquals("壹元零伍分", cn("1.05"));
        assertEquals("壹元零壹分", cn("1.005"));
    }

    @Test
    public void zerosInsideAreReadOnceAndGroupUnitsKept() {
        assertEquals("壹万零壹元整", cn("10001"));
        assertEquals("壹亿零壹元整", cn("100000001"));
        assertEquals("负贰元整", cn("-2"));
    }
}
