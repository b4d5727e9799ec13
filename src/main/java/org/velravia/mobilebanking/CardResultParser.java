/*
 * Result parser whose constructor sets the plugin executor from InjectorHolder (which may be
 * null), the SessionHandler2 class name and fixed argument, target and namespace strings. Parsing
 * returns the response data unchanged.
 */
package org.velravia.mobilebanking;

public class CardResultParser extends ResultParserBase {
    public CardResultParser() {
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaPluginExecutor.class));
        setClassName(SessionHandler2.class.getName());
        setArgument(StringDecoder.decode(3, ""));
        setTarget(StringDecoder.decode(154, ""));
        setNamespace(StringDecoder.decode(5, ""));
    }

    @Override
    public Object parseResultData(ResponseData responseData) {
        return responseData.getData();
    }
}
