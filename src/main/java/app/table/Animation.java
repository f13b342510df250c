package app.table;

/**
 * Moves a view towards a target over a duration. It starts from the view's centre at
 * construction; subclasses say where the view is at each progress.
 */
abstract class Animation {

    final ViewContext context;
    final b.geom.Extent target;
    final double startX;
    final double startY;

    /**
     * Takes the start from the view's centre; capture, durationMillis and easing are not read here.
     */
    Animation(ViewContext context, b.geom.Extent target, Restorable capture, long durationMillis, Easing easing) {
        this.context = context;
        this.target = target;
        this.startX = context.getCenterX();
        this.startY = context.getCenterY();
    }

    /**
     * Puts the view where it is at progress {@code t}, from 0 (start) to 1 (end).
     */
    public abstract void interpolate(double t);
}
