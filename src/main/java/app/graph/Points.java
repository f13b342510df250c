package app.graph;

/**
 * A list of points, such as an edge's path or its waypoints.
 */
public class Points extends ItemList {
}
