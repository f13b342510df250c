package app.routing.sort;

/**
 * A bucket of a layer, placed by its rank.
 */
class Bucket {
    final int rank;


    Bucket(int rank) {
        this.rank = rank;
    }
}
