package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A provider handle that can be stored under a name and restored later.
 */
public final class ProviderHandle extends AbstractSecurityObject {
    /**
     * A mode constant that stores the provider under the given name for a later restore.
     */
    public static final int MODE_STORE = 1;
    /**
     * A mode constant that restores the provider last stored under the given name, preferring
     * one stored on the calling thread.
     */
    public static final int MODE_RESTORE = 2;
    /**
     * A mode constant that uses the provider as given, without storing or restoring it.
     */
    public static final int MODE_PLAIN = 0;

    private static final Vector pendingEntries = new Vector();
    private static final String closingLabel = Base64Util.xorString(StringTable.endsWith(21, ""),119);
    private static final String keyLabel = Base64Util.xorString(StringTable.endsWith(85, ""),7);
    private static final String valueLabel = Base64Util.xorString(R$1.startsWith("", 427),20);
    private static final String modeLabel = Base64Util.xorString(R$1.startsWith("", -11),21);
    private static final String plainModeName = Base64Util.xorString(StringTable.endsWith(567, ""),117);
    private static final String storeModeName = Base64Util.xorString(StringTable.endsWith(113, ""),96);
    private static final String restoreModeName = Base64Util.xorString(R$1.startsWith("", -97),80);

    private final Uuid restoredProvider;

    /**
     * The name under which the handle is stored or restored.
     */
    private final String identifier;

    /**
     * The name of the mode of this handle (store, restore or plain).
     */
    private final String modeName;

    /**
     * Takes the pending entry with the given name out of storage, preferring one stored on the
     * calling thread, and returns its provider.
     * @param name the name associated with the handle
     * @return the stored provider, or null if none was stored under that name
     */
    private static Uuid restoreFromPending(String name) {
        Thread callingThread = Thread.currentThread();

        int callingThreadHash = System.identityHashCode(callingThread);

        int i;

        for(i = 0; i < pendingEntries.size(); ++i) {
            PendingEntry pending = (PendingEntry)pendingEntries.elementAt(i);

            if (pending.matchesIdentifierOnThread(name, callingThreadHash)) {
                pendingEntries.removeElementAt(i);
                return pending.provider;
            }
        }

        for (i = 0; i < pendingEntries.size(); ++i) {
            PendingEntry pending = (PendingEntry)pendingEntries.elementAt(i);

            if (pending.matchesIdentifier(name)) {
                pendingEntries.removeElementAt(i);
                return pending.provider;
            }
        }

        XmlElement.statusListener.onInfo(
                Base64Util.xorString(StringTable.endsWith(24, ""),126) + name);
        return null;
    }

    /**
     * Constructs a new handle object from a given UUID and mode, without transaction details.
     * @param provider the handle to write
     * @param mode the mode for which storage of the handle is requested
     */
    public ProviderHandle(Uuid provider, String name, Hashtable mimieEntries, int mode) {
        this(provider, name, null, mimieEntries, mode);
    }

    public ProviderHandle(Uuid provider, String name, TransactionDetails details,
            Hashtable mimieEntries, int mode) {
        super(provider, details, mimieEntries);

        identifier = name;

        switch(mode) {
            case MODE_PLAIN:
                modeName = plainModeName;
                restoredProvider = null;

                break;
            case MODE_STORE:
                synchronized (pendingEntries) {
                    modeName = storeModeName;
                    restoredProvider = null;
                    pendingEntries.insertElementAt(new PendingEntry(name, super.uuid), 0);
                }

                break;
            case MODE_RESTORE:
                synchronized (pendingEntries) {
                    modeName = restoreModeName;
                    restoredProvider = restoreFromPending(name);
                }

                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void writeAttributes(StringBuffer buffer) {
        try {
            super.writeAttributes(buffer);

            appendStringAttribute(buffer, ProviderHandle.keyLabel, ((restoredProvider != null) ?
                    restoredProvider : super.uuid).toString());
            appendStringAttribute(buffer, ProviderHandle.valueLabel, identifier);
            appendStringAttribute(buffer, ProviderHandle.modeLabel, modeName);
        } catch (PaymentRuntimeException2 handledException) {

        }
    }

    /** {@inheritDoc} */
    @Override
    public void writeContent(StringBuffer buffer) {
        try {
            writeElement(buffer, ProviderHandle.closingLabel);
        } catch (PaymentRuntimeException2 handledException) {

        }
    }

    private static final class PendingEntry {
        public final int threadHash;
        public final String identifier;
        public final Uuid provider;

        public PendingEntry(String name, Uuid uuid) {
            identifier = name;
            threadHash = System.identityHashCode(Thread.currentThread());
            provider = uuid;
        }

        public boolean matchesIdentifierOnThread(String name, int callingThreadHash) {
            return (callingThreadHash == threadHash) && matchesIdentifier(name);
        }

        public boolean matchesIdentifier(String name) {
            try {
                return identifier.equals(name);
            } catch (PaymentRuntimeException2 handledException) {

            }
            return false;
        }
    }
}
