package app.routing.sort;

/**
 * An item that carries its own weight for the weight comparator.
 */
class WeightedNode {
    private final float weight;


    WeightedNode(float weight) {
        this.weight = weight;
    }


    static float weightOf(WeightedNode node) {
        return node.weight;
    }
}
