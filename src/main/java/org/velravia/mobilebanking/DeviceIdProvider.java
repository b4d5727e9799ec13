package org.velravia.mobilebanking;

import java.net.InetAddress;

/**
 * abstract base for device id providers
 *
 *
 */
public abstract class DeviceIdProvider implements AppServices {
    public final String platformTag = Base64Util.xorString(
            Strings.endsWith(135, ""), 97);

    private String cachedId = null;
    public boolean enabled = false;

    /**
     * generates a new id
     *
     * @return generated id
     */
    private final String createFallbackId() {
        try {
            return new Uuid().toString();
        } catch (SessionRuntimeException e) {}
        return null;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isIpv4(InetAddress address) {
        if (address != null) {
            String addressHexString = address.getHostAddress();
            return (addressHexString.indexOf(':') == -1);
        }

        return false;
    }

    /**
     * try to read an id that was stored previously
     *
     * @return stored id or null of none was found
     */
    public String readStoredId() {
        return null;
    }

    @Override
    public String getId() {
        try {
            return resolveId();
        } catch (SessionRuntimeException e) {
        }
        return null;
    }

    /**
     * get the currently stored id or try to generate one. If none was found,
     * "null" is returned
     *
     * @return the selected id or null
     */
    public String resolveId() {
        if (cachedId == null) {
            try {
                cachedId = readStoredId();

                if (cachedId == null) {
                    cachedId = createFallbackId();
                    storeId(cachedId);
                }
            } catch (Exception e) {
                cachedId = null;
            }
        }

        return cachedId;
    }

    /**
     * sets the enabled flag for the currrent provider
     *
     * @param useProvider
     *            flag to set
     */
    @Override
    public void setEnabled(boolean useProvider) {
        try {
            this.enabled = useProvider;
        } catch (SessionRuntimeException e) {}
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    /**
     * store a identifier
     *
     * @param id
     *            value to store
     * @return true on success, false else
     */
    public boolean storeId(String id) {
        return false;
    }
}
