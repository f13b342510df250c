package app.table;

/**
 * {@link Animation} that moves a {@link ViewContext} from its start
 * position towards the start position scaled by the target's factors.
 */
final class ZoomAnimation extends Animation {

    public ZoomAnimation(ViewContext context, b.geom.Extent target, Restorable capture, long durationMillis, Easing easing) {
        super(context, target, capture, durationMillis, easing);
    }

    /**
     * Linearly interpolate between the start position and the scaled
     * position for the progress {@code t} in {@code [0, 1]}.
     */
    public void interpolate(double t) {
        double inv = 1.0 - t;

        // Example: startX 100, target.getX() 2, t 0.25 gives 0.75*100 + 0.25*200 = 125. At t = 1
        // the result is startX times the factor.
        context.setCenter(inv * startX + t * (target.getX() * startX), inv * startY + t * (target.getY() * startY));
    }
}
