/*
 * Single-method callback that receives an OkHttp Request.Builder to modify.
 */
package org.velravia.mobilebanking;

import com.squareup.okhttp.Request;

public interface RequestBuilderCustomizer {
    void customize(Request.Builder builder);
}
