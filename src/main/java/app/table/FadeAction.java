package app.table;

import java.awt.Color;

/**
 * Makes an {@link EditTarget}'s colour fully transparent while applied and
 * puts the colour captured at construction back on restore.
 */
class FadeAction implements Restorable {

    private final Theme owner;
    private final EditTarget target;
    private final Color originalColor;

    FadeAction(Theme owner, EditTarget target) {
        this.owner = owner;
        this.target = target;
        // The colour is captured once. Any colour set after construction is overwritten by
        // restore.
        originalColor = target.getColor();
    }

    /**
     * Replace the target's colour with a fully transparent shade of the
     * original colour and enable the target.
     */
    public void apply() {
        // Only alpha changes to 0, so RGB is kept. Apply and restore both enable the target, so
        // its earlier enabled state is not kept.
        Color transparent = new Color(originalColor.getRed(), originalColor.getGreen(), originalColor.getBlue(), 0);
        target.setColor(transparent);
        target.setEnabled(true);
    }

    /**
     * Put the original colour back and enable the target.
     */
    public void restore() {
        target.setColor(originalColor);
        target.setEnabled(true);
    }
}
