// Stand-in for androidx.window 1.1's SplitController: keeps the registered embedding rules. No window extension that
// could show activities side by side exists here, so the rules only stay registered.
package androidx.window.embedding;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SplitController {

    private static final SplitController INSTANCE = new SplitController();

    private final Set<EmbeddingRule> mRules = new LinkedHashSet<>();

    public static SplitController getInstance() {
        return INSTANCE;
    }

    public synchronized void registerRule(EmbeddingRule rule) {
        mRules.add(rule);
    }

    public synchronized void unregisterRule(EmbeddingRule rule) {
        mRules.remove(rule);
    }

    public synchronized Set<EmbeddingRule> getSplitRules() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(mRules));
    }
}
