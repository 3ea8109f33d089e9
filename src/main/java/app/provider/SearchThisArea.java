package app.provider;

// Stateless label item: every instance is equal and points at the same string resource.
public final class SearchThisArea implements LabelItem {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchThisArea)) {
            return false;
        }
        // Any other SearchThisArea is equal, since the class holds no state.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, so all instances share one hash.
        return Integer.hashCode(2131886698);
    }

    @Override
    public final String toString() {
        return "SearchThisArea(stringRes=2131886698)";
    }
}
