// Stand-in for androidx.window 1.x's WindowMetrics (the served 1.0.0 is a Kotlin AAR lacking other calls of the app).
package androidx.window.layout;

import android.graphics.Rect;

public final class WindowMetrics {

    private final Rect mBounds;

    public WindowMetrics(Rect bounds) {
        mBounds = new Rect(bounds);
    }

    public Rect getBounds() {
        return new Rect(mBounds);
    }
}
