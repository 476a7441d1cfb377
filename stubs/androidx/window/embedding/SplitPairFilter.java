// Stand-in for androidx.window 1.1's SplitPairFilter: a primary and a secondary activity shown side by side.
package androidx.window.embedding;

import android.content.ComponentName;

public final class SplitPairFilter {

    public SplitPairFilter(ComponentName primaryActivityName, ComponentName secondaryActivityName, String secondaryActivityIntentAction) {
    }
}
