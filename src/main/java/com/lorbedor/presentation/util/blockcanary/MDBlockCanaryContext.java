/*
 * Returns fixed configuration values: a block threshold of 300 plus constant qualifier and uid
 * strings.
 */
package com.lorbedor.presentation.util.blockcanary;

public class MDBlockCanaryContext {
    public int provideBlockThreshold() {
        return 300;
    }

    public String provideQualifier() {
        return  "lorbedor_block";
    }

    public String provideUid() {
        return "lorbedor_block_uid";
    }
}
