package app.graphml;

/**
 * Box for one value that also remembers whether it was ever assigned.
 */
public class Holder {
    private Object value;
    private boolean set = false;

    public Holder() {
    }

    public Holder(Object value) {
        this.setValue(value);
    }

    private void assign(Object value) {
        this.value = value;
    }

    public Object get() {
        return this.value;
    }

    /**
     * get returns null both before any assignment and after setValue(null); this tells the two
     * apart.
     */
    public boolean isSet() {
        return this.set;
    }

    public void setValue(Object value) {
        this.assign(value);
        if (!this.set) {
            this.set = true;
        }

    }
}
