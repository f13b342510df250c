package b.geom;

/**
 * A pair of factors along x and y.
 */
public interface Extent {

    double getX();

    double getY();
}
