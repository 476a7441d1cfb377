// Stand-in for androidx.window 1.1's ActivityFilter: which activity (and intent action) a rule is about.
package androidx.window.embedding;

import android.content.ComponentName;

public final class ActivityFilter {

    public ActivityFilter(ComponentName componentName, String intentAction) {
    }
}
