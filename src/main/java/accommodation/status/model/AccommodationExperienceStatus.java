/*
 * Models one accommodation status for kotlinx.serialization, and bases equality, hashing and
 * toString on that single field. childSerializers lists the serializer for the status field, and
 * the constructor takes a presence mask before the value.
 */
package accommodation.status.model;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class AccommodationExperienceStatus {
    public static final AccommodationExperienceStatusCompanion Companion = new AccommodationExperienceStatusCompanion();
    public static final KSerializer[] childSerializers = {AccommodationStatus.Companion.serializer()};
    public final AccommodationStatus status;

    public AccommodationExperienceStatus(int i, AccommodationStatus accommodationStatus) {
        // Bit 0 of the mask tells whether the status was present in the input
        if ((i & 1) == 0) {
            // Example: a mask of 0 stores NOT_FOUND whatever value was passed, while a mask of 1
            // stores the passed value as given.
            this.status = AccommodationStatus.NOT_FOUND;
        } else {
            this.status = accommodationStatus;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccommodationExperienceStatus)) {
            return false;
        }
        return this.status == ((AccommodationExperienceStatus) obj).status;
    }

    @Override
    public final int hashCode() {
        // status is dereferenced here, so a null status stored with bit 0 set makes this throw
        // NullPointerException.
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        return "AccommodationExperienceStatus(status=" + this.status + ")";
    }
}
