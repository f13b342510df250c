package app.table;

/**
 * The ruler item handler of a {@link Toolbox}.
 */
class RulerHandler {

    final Toolbox toolbox;

    RulerHandler(Toolbox toolbox) {
        this.toolbox = toolbox;
    }
}
