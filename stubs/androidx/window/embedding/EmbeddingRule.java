// Stand-in for androidx.window 1.1's EmbeddingRule: the common type of activity-embedding rules.
package androidx.window.embedding;

public abstract class EmbeddingRule {
}
