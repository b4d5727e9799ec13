package org.velravia.mobilebanking;

/**
 * The pinned public keys: a primary key and its backup.
 */
public interface PublicKeyConfig {

    enum Type {
        PRIMARY,
        SECONDARY
    }

    Type getKeyType();

    String getPrimaryKey();

    String getBackupKey();
}
