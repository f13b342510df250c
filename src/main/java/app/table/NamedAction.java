package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Swing action that resolves its target through
 * {@link ActionHost#resolve(java.awt.event.ActionEvent)} and passes it to
 * {@link ActionHost#execute}.
 */
class NamedAction extends AbstractAction {

    private final ActionHost owner;

    NamedAction(ActionHost owner, String actionCommand) {
        // The action command becomes this action's name.
        super(actionCommand);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // Whatever resolve returns, including null, is passed straight to execute.
        owner.execute(owner.resolve(e));
    }
}
