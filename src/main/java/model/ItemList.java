/*
 * Holds a copy of a list together with a version; equality and hashing cover items and locked but
 * not version.
 */
package model;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    public final int version;
    public final boolean locked;

    public ItemList(int version, ArrayList list) {
        // Copies the argument shallowly, so later changes to the caller's list do not show here; a
        // null list throws NullPointerException.
        this.items = new ArrayList<>(list);
        this.version = version;
        this.locked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ItemList) {
            ItemList other = (ItemList) obj;
            // Version is ignored, so version 1 and version 2 with the same items compare equal.
            return items.equals(other.items)
                    && locked == other.locked;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(locked).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + items + " }";
    }
}
