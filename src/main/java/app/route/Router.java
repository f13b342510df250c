package app.route;

/**
 * The orthogonal edge router, as far as its helpers read it: the margins it keeps around nodes
 * and edges, and its flag that has marked nodes block all four of their sides in a sweep.
 */
class Router extends Layout {
    private final Config config;
    private final boolean flagged;

    /**
     * Creates a router.
     *
     * @param nodeMargin the space to keep around nodes.
     * @param edgeMargin the space to keep around edges.
     * @param flagged    whether nodes marked in the route map block all four sides, not only the
     *                   two across the sweep.
     */
    Router(double nodeMargin, double edgeMargin, boolean flagged) {
        this.config = new Config(nodeMargin, edgeMargin);
        this.flagged = flagged;
    }

    static Config configOf(Router router) {
        return router.config;
    }

    static boolean isFlagged(Router router) {
        return router.flagged;
    }

    /**
     * The margins a router keeps.
     */
    static class Config {
        private final double nodeMargin;
        private final double edgeMargin;

        Config(double nodeMargin, double edgeMargin) {
            this.nodeMargin = nodeMargin;
            this.edgeMargin = edgeMargin;
        }

        double nodeMargin() {
            return nodeMargin;
        }

        double edgeMargin() {
            return edgeMargin;
        }
    }
}
