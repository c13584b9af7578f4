/*
 * Immutable record of a client's device: a numeric code, an operating-system type and whether the
 * client is an app. Instances come only from the nested builder, since the all-args constructor is
 * package-private. NONE is the shared fallback, with code Integer.MIN_VALUE, ClientOsType.NONE and
 * isApp false.
 */
package common.standard.context.client;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@ToString
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@FieldDefaults(makeFinal = true, level = AccessLevel.PACKAGE)
public class ClientDevice {
    int code;
    ClientOsType osType;
    boolean isApp;
    static final ClientDevice NONE = ClientDevice.builder().code(Integer.MIN_VALUE).osType(ClientOsType.NONE).isApp(false).build();
    public static ClientDeviceBuilder builder() { return new ClientDeviceBuilder(); }

    @FieldDefaults(level = AccessLevel.PRIVATE)
    public static class ClientDeviceBuilder{
        private int code;
        private ClientOsType osType;
        private boolean isApp;

        ClientDeviceBuilder() {
        }

        public ClientDeviceBuilder code(int code) {
            this.code = code;
            return this;
        }

        public ClientDeviceBuilder osType(ClientOsType osType) {
            this.osType = osType;
            return this;
        }

        public ClientDeviceBuilder isApp(boolean isApp){
            this.isApp = isApp;
            return this;
        }

        /**
         * No validation happens here: setters left uncalled yield code 0, osType null and isApp
         * false, so callers wanting a complete device must set all three.
         */
        public ClientDevice build() {
            return new ClientDevice(code, osType, isApp);
        }

        public String toString() {
            return "ClientDevice.ClientDeviceBuilder(code=" + this.code + ", osType=" + this.osType +   ", isApp=" + this.isApp + ")";
        }
    }
}
