// Stand-in for androidx.window 1.1's SplitPairRule (the 8-argument constructor the app calls is not in the served
// 1.0.0): shows the pairs of its filters side by side when the window is wide enough.
package androidx.window.embedding;

import java.util.Set;

public final class SplitPairRule extends EmbeddingRule {

    public SplitPairRule(Set<SplitPairFilter> filters, int finishPrimaryWithSecondary, int finishSecondaryWithPrimary,
                         boolean clearTop, int minWidth, int minSmallestWidth, float splitRatio, int layoutDirection) {
    }
}
