/*
 * A BookingNavEvent carrying one boolean, isCheck; two instances are equal exactly when their
 * flags match, and hashCode and toString are built from that flag alone.
 */
package app.pet.ui;

public final class OnPetChange implements BookingNavEvent {

    public final boolean isCheck;

    public OnPetChange(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null fails instanceof, so equals(null) returns false.
        if (!(obj instanceof OnPetChange)) {
            return false;
        }
        OnPetChange other = (OnPetChange) obj;
        return isCheck == other.isCheck;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isCheck);
    }

    @Override
    public final String toString() {
        return "OnPetChange(isCheck=" + isCheck + ")";
    }
}
