/*
 * Immutable holder of six boolean acceptance flags, compared, hashed and printed field by field so
 * that two instances with the same six values are interchangeable as map keys or set members.
 * EMPTY is a shared instance with every flag false.
 */
package app.booking.model;


public final class GuestOptions {
    /**
     * Shared all-false instance; since equals compares values, any newly built all-false instance
     * is equal to it.
     */
    public static final GuestOptions EMPTY = new GuestOptions(false, false, false, false, false, false);
    public final boolean acceptsUpClass;
    public final boolean acceptsLowClass;
    public final boolean acceptsInfantWithMealAndBed;
    public final boolean acceptsInfantWithMeal;
    public final boolean acceptsInfantWithBed;
    public final boolean acceptsInfantWithoutMealAndBed;

    public GuestOptions(boolean acceptsUpClass, boolean acceptsLowClass, boolean acceptsInfantWithMealAndBed, boolean acceptsInfantWithMeal, boolean acceptsInfantWithBed, boolean acceptsInfantWithoutMealAndBed) {
        this.acceptsUpClass = acceptsUpClass;
        this.acceptsLowClass = acceptsLowClass;
        this.acceptsInfantWithMealAndBed = acceptsInfantWithMealAndBed;
        this.acceptsInfantWithMeal = acceptsInfantWithMeal;
        this.acceptsInfantWithBed = acceptsInfantWithBed;
        this.acceptsInfantWithoutMealAndBed = acceptsInfantWithoutMealAndBed;
    }

    /**
     * The class is final, so the instanceof test matches only GuestOptions itself; null fails it
     * and returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuestOptions)) {
            return false;
        }
        GuestOptions guestOptions = (GuestOptions) obj;
        if (this.acceptsUpClass != guestOptions.acceptsUpClass) {
            return false;
        }
        if (this.acceptsLowClass != guestOptions.acceptsLowClass) {
            return false;
        }
        if (this.acceptsInfantWithMealAndBed != guestOptions.acceptsInfantWithMealAndBed) {
            return false;
        }
        if (this.acceptsInfantWithMeal != guestOptions.acceptsInfantWithMeal) {
            return false;
        }
        if (this.acceptsInfantWithBed != guestOptions.acceptsInfantWithBed) {
            return false;
        }
        return this.acceptsInfantWithoutMealAndBed == guestOptions.acceptsInfantWithoutMealAndBed;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based polynomial over the six flags, with acceptsUpClass weighted by 31^5
        // and acceptsInfantWithoutMealAndBed by 1, so flag order matters. For example, two
        // instances differing only in acceptsUpClass differ in hash by (1237 - 1231) * 28629151 =
        // 171774906. Intermediate products overflow int and wrap silently, which is harmless for
        // hashing.
        return Boolean.hashCode(this.acceptsInfantWithoutMealAndBed) + ((((((((Boolean.hashCode(this.acceptsUpClass) * 31 + Boolean.hashCode(this.acceptsLowClass)) * 31) + Boolean.hashCode(this.acceptsInfantWithMealAndBed)) * 31) + Boolean.hashCode(this.acceptsInfantWithMeal)) * 31) + Boolean.hashCode(this.acceptsInfantWithBed)) * 31);
    }

    @Override
    public final String toString() {
        // Labels match the field names, so the printed form can be read back against the fields
        // directly.
        StringBuilder sb = new StringBuilder("GuestOptions(acceptsUpClass=");
        sb.append(this.acceptsUpClass);
        sb.append(", acceptsLowClass=");
        sb.append(this.acceptsLowClass);
        sb.append(", acceptsInfantWithMealAndBed=");
        sb.append(this.acceptsInfantWithMealAndBed);
        sb.append(", acceptsInfantWithMeal=");
        sb.append(this.acceptsInfantWithMeal);
        sb.append(", acceptsInfantWithBed=");
        sb.append(this.acceptsInfantWithBed);
        sb.append(", acceptsInfantWithoutMealAndBed=");
        return sb.append(this.acceptsInfantWithoutMealAndBed).append(")").toString();
    }
}
