package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the constraint layout library's root view: a framework FrameLayout.
 */
public class ConstraintLayout extends FrameLayout {
    /**
     * Lays children out as a FrameLayout does, so constraint attributes have no effect.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
