package app.routing.group;

/**
 * The group tag of an item: tags of one group share the owner, whose order places the group.
 */
public class Tag {
    private final Tag owner;
    private final int order;


    /**
     * Creates a tag under an owner; a null owner makes the tag its own owner.
     */
    public Tag(Tag owner, int order) {
        this.owner = owner == null ? this : owner;
        this.order = order;
    }


    public Tag getOwner() {
        return owner;
    }


    public int getOrder() {
        return order;
    }
}
