// Stand-in for androidx.window 1.1's ActivityRule: activities that always take the whole task window.
package androidx.window.embedding;

import java.util.Set;

public final class ActivityRule extends EmbeddingRule {

    public ActivityRule(Set<ActivityFilter> filters, boolean alwaysExpand) {
    }
}
