/*
 * A FrameLayout holding its children, unlike constraintlayout's Group, which is a non-drawing View
 * that sets the visibility of the views it references by id.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for constraintlayout's Group: a plain container of the views it groups. */
public class Group extends FrameLayout {
    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
