/*
 * EnumStringSerializer for ServiceType, configured with the serial name "ServiceType", every
 * ServiceType entry, and UNKNOWN as the default value.
 */
package app.reservation.data;

import jp.co.valvilio.travel.andro.common.utils.EnumStringSerializer;

public final class ServiceTypeSerializer extends EnumStringSerializer {
    public static final ServiceTypeSerializer instance = new ServiceTypeSerializer("ServiceType", (Enum[]) ServiceType.entries.toArray(new ServiceType[0]), ServiceType.UNKNOWN);

    public ServiceTypeSerializer(String serialName, Enum[] values, Enum defaultValue) {
        super(serialName, values, defaultValue);
    }
}
