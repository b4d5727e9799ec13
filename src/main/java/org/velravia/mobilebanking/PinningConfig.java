package org.velravia.mobilebanking;

import java.util.List;

/**
 * Certificate pinning settings: which pin mode is in force and the keys pinned.
 */
public interface PinningConfig {

    enum Mode {
        PRIMARY,
        SECONDARY
    }

    Mode getMode();

    boolean isConfigured();

    boolean isEmpty();

    List<String> getPublicKeys();
}
