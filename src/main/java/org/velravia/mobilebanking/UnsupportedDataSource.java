/*
 * ContentSource that can never be constructed, because its constructor always throws a
 * RuntimeException. No instance is ever obtained, so its stream, length and name methods cannot be
 * called.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.InputStream;

public class UnsupportedDataSource implements ContentSource {

    /**
     * Both arguments are ignored.
     */
    public UnsupportedDataSource(String name, byte[] data) {
        throw new RuntimeException(Strings.decode(245,""));
    }


    @Override
    public InputStream openStream() {
        try {
            throw new RuntimeException(R$1.startsWith("",45));
        }catch(AuthRuntimeException2 ignored){}
        return null;


    }

    @Override
    public long getLength() {
        try{
            throw new RuntimeException(Strings.decode(169,""));
        }catch(AuthRuntimeException2 ignored){}
       return 0l;
    }

    @Override
    public String getName() {
        try{
            throw new RuntimeException(Strings.decode(2257,""));
        }catch(AuthRuntimeException2 ignored){}
        return null;
    }
}
