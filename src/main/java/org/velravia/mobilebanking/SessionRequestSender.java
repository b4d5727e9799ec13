/*
 * Sends POST requests through a RestApi proxy and writes the XML envelope for session requests
 * into an XmlBuilder. Each send builds a fresh client from RestClientFactory, replaces its error
 * handler with a ResponseErrorHandler wrapping the caller's ResponseHandler2 and ResponseCallback,
 * and posts a one-entry parameter map to the given path. Tags balance only when the helpers run in
 * order. addSessionFields, which first calls addFormFields, opens four tags in total. addHeaders
 * then closes two and calls addFooter, which closes the last two and ends the document. The
 * session id written into each envelope comes from the SessionIdStore given to the constructor.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

/**
 * Builds the session XML request bodies and sends REST requests to the server.
 */
public class SessionRequestSender {

    private static String LOG_TAG;
    static {
        try {
            LOG_TAG = SessionRequestSender.class.getSimpleName();
        } catch (LinkFault e) {
        }
    }
    /**
     * Supplies the session id that addSessionFields writes into every envelope.
     */
    private SessionIdStore session;

    public static final String EMPTY_TEXT_A = "";
    public static final String EMPTY_TEXT_B = "";
    public static final String EMPTY_TEXT_C = "";
    public static final String EMPTY_TEXT_D = "";
    public static final String EMPTY_TEXT_E = "";
    public static final String EMPTY_TEXT_F = "";
    public static final String EMPTY_TEXT_G = "";
    public static final String EMPTY_TEXT_H = "";
    public static final String EMPTY_TEXT_I = "";
    public static final String EMPTY_TEXT_J = "";
    public static final String EMPTY_TEXT_K = "";
    public static final String EMPTY_TEXT_L = "";

    /**
     * Callback handed to ResponseErrorHandler in buildRequest together with the ResponseHandler2.
     */
    public interface ResponseCallback {
        void handleResponse(XPathHelper responseXPath);
    }

    public SessionRequestSender(SessionIdStore session) {
        this.session = session;
    }

    /**
     * Each call gets a new builder from RestClientFactory and overrides its injected default error
     * handler with a ResponseErrorHandler for this request's two handlers. It then turns the
     * builder into a RestApi proxy via ServiceProxyFactory.
     */
    private final RestApi buildRequest(ResponseHandler2 responseXPath, final ResponseCallback responseHandler) {
        try {
            RestClient.Builder builder = InjectorHolder.getRequiredInstance(RestClientFactory.class).createRestClient();
            builder.setErrorHandler(new ResponseErrorHandler(responseXPath, responseHandler));
            return InjectorHolder.getRequiredInstance(ServiceProxyFactory.class).createService(RestApi.class, builder);
        } catch (LinkFault e) {
        }
        return null;
    }

    /**
     * Posts to apiPath a map with a single entry, keyed by a StringTable value, holding
     * paramValue.
     */
    public void submitWithParam(String apiPath, String paramValue, final ResponseHandler2 responseXPath, final ResponseCallback responseHandler) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put(StringTable.endsWith(140, EMPTY_TEXT_J), paramValue);
            RestApi apiRequest = buildRequest(responseXPath, responseHandler);
            apiRequest.postRequest(apiPath, params);
        } catch (LinkFault linkFault) {
        }
    }

    /**
     * Same as submitWithParam, with the parameter value fixed to a StringTable entry.
     */
    public void submitSimple(String apiPath, final ResponseHandler2 responseXPath, final ResponseCallback responseHandler) {
        try {
            submitWithParam(apiPath, StringTable.endsWith(97, EMPTY_TEXT_J), responseXPath, responseHandler);
        } catch (LinkFault linkFault) {
        }
    }

    /**
     * Builds a name-to-value map by evaluating two StringTable-supplied expressions with
     * responseXpath against each node. If two nodes yield the same name, the later value wins; an
     * empty node list gives an empty map.
     */
    public Map<String, String> parseResponseMap(XPathHelper responseXpath, List<org.w3c.dom.Node> preferences) throws XPathExpressionException {
	try {
	    Map<String,String> responseMap = new HashMap<String, String>();
	    for(Node preference : preferences) {
	        String name = responseXpath.evaluate(preference, StringTable.endsWith(2679, EMPTY_TEXT_B));
	        String value = responseXpath.evaluate(preference, StringTable.endsWith(341, EMPTY_TEXT_C));
	        responseMap.put(name, value);
	    }
	    return responseMap;
	} catch (LinkFault e) {
	    return null;
	}
    }

    public SessionIdStore getSession() {
        return session;
    }

    /**
     * Closes two open tags and then delegates to addFooter, so it must be called after
     * addSessionFields has opened its tags.
     */
    public void addHeaders(XmlBuilder requestBody) throws IOException {
	try {
	    requestBody.endTag(StringTable.endsWith(1755, EMPTY_TEXT_D), R$1.startsWith(EMPTY_TEXT_E, 4))
		.endTag(R$1.startsWith(EMPTY_TEXT_F, -18), R$1.startsWith(EMPTY_TEXT_G, 2491));  
	    addFooter(requestBody);
	} catch (LinkFault e) {
	}
    }

    /**
     * Registers four prefix mappings with withPrefix before startDocument. It then opens one tag,
     * writes an empty element, and opens a second tag that stays open for the closing helpers.
     */
    public void addFormFields(XmlBuilder requestBody) throws IOException {
    	try {
			requestBody
					.withPrefix(EMPTY_TEXT_A,
							R$1.startsWith(EMPTY_TEXT_H, 30))
					.withPrefix(R$1.startsWith(EMPTY_TEXT_I, 3),
							R$1.startsWith(EMPTY_TEXT_J, 3))
					.withPrefix(StringTable.endsWith(399, EMPTY_TEXT_K),
							R$1.startsWith(EMPTY_TEXT_L, 33))
					.withPrefix(R$1.startsWith(EMPTY_TEXT_D, 92),
							StringTable.endsWith(5, EMPTY_TEXT_B))
					.startDocument()
					.startTag(StringTable.endsWith(6, EMPTY_TEXT_C),
							R$1.startsWith(EMPTY_TEXT_E, -50))
					.addEmptyTag(R$1.startsWith(EMPTY_TEXT_F, 897),
							R$1.startsWith(EMPTY_TEXT_G, 141))
					.startTag(StringTable.endsWith(44, EMPTY_TEXT_K),
							StringTable.endsWith(4, EMPTY_TEXT_L));
    	} catch (LinkFault e) {
		}
    }

    /**
     * Closes the last two tags, those opened by addFormFields, and ends the document; the text
     * from toText is not returned.
     */
    public void addFooter(XmlBuilder requestBody) throws IOException {
    	try {
			requestBody.endTag(R$1.startsWith(EMPTY_TEXT_H, 33),
					StringTable.endsWith(777, EMPTY_TEXT_A))
					.endTag(StringTable.endsWith(3, EMPTY_TEXT_A),
							StringTable.endsWith(136, EMPTY_TEXT_I)).endDocument()
					.toText();
    	} catch (LinkFault e) {
		}
    }

    /**
     * Writes the start of a session request: the addFormFields preamble, two more open tags, an
     * attribute carrying methodName, the session id from the store, and the current time formatted
     * by MultiFormatDateFormat. It leaves four tags open for addHeaders and addFooter to close.
     */
    public void addSessionFields(XmlBuilder requestBody, String methodName) throws IOException {
    	try {
			addFormFields(requestBody);

			requestBody.startTag(StringTable.endsWith(-25, EMPTY_TEXT_K),
					StringTable.endsWith(120, EMPTY_TEXT_I))
					.startTag(StringTable.endsWith(3, EMPTY_TEXT_A),
							StringTable.endsWith(2109, EMPTY_TEXT_I))
					.addAttribute(StringTable.endsWith(555, EMPTY_TEXT_F),
							StringTable.endsWith(4, EMPTY_TEXT_L), methodName)
					.addTextElement(R$1.startsWith(EMPTY_TEXT_F, 897),
							R$1.startsWith(EMPTY_TEXT_H, 33), session.getSessionId())
					.addTextElement(StringTable.endsWith(-17, EMPTY_TEXT_E),
							R$1.startsWith(EMPTY_TEXT_E, 6),
							new MultiFormatDateFormat().format(new Date()));
    	} catch (LinkFault e) {
		}
    }
}
