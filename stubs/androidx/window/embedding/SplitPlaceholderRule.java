// Stand-in for androidx.window 1.1's SplitPlaceholderRule (the 8-argument constructor the app calls is not in the
// served 1.0.0): the placeholder shown beside the filters' activities in a split.
package androidx.window.embedding;

import android.content.Intent;

import java.util.Set;

public final class SplitPlaceholderRule extends EmbeddingRule {

    public SplitPlaceholderRule(Set<ActivityFilter> filters, Intent placeholderIntent, boolean isSticky,
                                int finishPrimaryWithPlaceholder, int minWidth, int minSmallestWidth,
                                float splitRatio, int layoutDirection) {
    }
}
