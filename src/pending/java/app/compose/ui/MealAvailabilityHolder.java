package app.compose.ui;

/**
 * Holds one ItemKeyFunctions reference in a final field set only by the constructor.
 */
public final class MealAvailabilityHolder {
    public final ItemKeyFunctions availability;

    public MealAvailabilityHolder(ItemKeyFunctions itemKeyFunctions) {
        this.availability = itemKeyFunctions;
    }
}
