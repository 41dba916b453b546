/*
 * Holds start, control and end PointF references; the fields are final but the points stay
 * mutable. The empty constructor allocates zeroed points, and the other keeps the given ones.
 */
package app.model;

import android.graphics.PointF;

public class PointTriple {

    public final PointF startPoint;
    public final PointF controlPoint;
    public final PointF endPoint;

    public PointTriple() {
        startPoint = new PointF();
        controlPoint = new PointF();
        endPoint = new PointF();
    }

    public PointTriple(PointF startPoint, PointF controlPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.controlPoint = controlPoint;
        this.endPoint = endPoint;
    }
    
}
