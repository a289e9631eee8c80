/*
 * Image view that zooms by scaling the whole view around the gesture point. A pinch multiplies the
 * current zoom by the gesture's scale factor, and a double tap toggles between 1 and 2.5. Every
 * touch goes to both detectors, and both call zoomTo, the only place in this class where zoom and
 * the view's scale change. zoomTo clamps the value to the range 1 to 5.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/*...Image view zoomed by touch: pinch to scale, double tap to zoom in and back...*/
public class TouchView_Tap_Zoom extends AppCompatImageView {
    private static final float MIN_ZOOM = 1f, DOUBLE_TAP_ZOOM = 2.5f, MAX_ZOOM = 5f;
    private float zoom = MIN_ZOOM;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;

    public TouchView_Tap_Zoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, zoom 2 with factor 1.5 asks for 3. Zoom 2 with factor 0.4 asks for
                // 0.8, which is clamped to 1.
                zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1, including one reached by pinching, goes back to 1. At exactly
                // 1 the view jumps to 2.5.
                zoomTo(zoom > MIN_ZOOM ? MIN_ZOOM : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoomTo(float value, float x, float y) {
        zoom = Math.max(MIN_ZOOM, Math.min(value, MAX_ZOOM));
        // The pivot is reset on every call, so each change scales around the current finger or
        // focus point.
        setPivotX(x);
        setPivotY(y);
        setScaleX(zoom);
        setScaleY(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view after the first down,
        // which the double tap needs. The detectors' own results are ignored.
        return true;
    }
}
