/*
 * Sends session-bound XML requests through SessionRequestSender and turns the XML replies into
 * results for the caller. fetchImage and postForm each build a request with XmlBuilder: session
 * fields first, then the body, then headers. They hand the text to submitSimple together with a
 * ResponseCallback. That callback reads a status value from the reply by XPath. On the expected
 * value, it passes the payload to the caller's BitmapCallback or StringCallback; otherwise it
 * reports a ServiceException9 to the ResponseHandler2. IOExceptions while building and XPath
 * errors while reading also go to the ResponseHandler2.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.util.Base64;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.io.IOException;

import javax.xml.xpath.XPathExpressionException;

/**
 * A service that fetches images as bitmaps and submits forms.
 * Failures are passed to the supplied ResponseHandler2.
 *
 */
public class ImageService extends SessionRequestSender
{
    /**
     * Receives the text value read from a successful reply to postForm.
     */
    public interface StringCallback {
        void onResult(String fldAmt);
    }

    /**
     * Receives the decoded image, which can be null when the payload is not an image BitmapFactory
     * can decode.
     */
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }



    @Inject
    public ImageService(SessionIdStore idStore)
    {
        super(idStore);
    }

    /**
     * A reply whose status matches goes to cb as a decoded bitmap. Any other reply becomes a
     * ServiceException9 carrying a value read from the reply, and XPath errors are passed to ret
     * unchanged.
     */
    @NonNull
    private final ResponseCallback buildBitmapCallback(@NonNull final ResponseHandler2 ret, @NonNull final BitmapCallback cb)
    {
        ResponseCallback responseCb = null;
        try {
            responseCb = new ResponseCallback ()
            {
                @Override
                public void handleResponse(XPathHelper helper)
                {
                    try {
                        if (StringDecoder.endsWith(6, "")
                                .equals(helper.evaluate(StringDecoder.endsWith(333, "")))) {
                            cb.onBitmap(decodeImage(helper.evaluate(R$1.startsWith("", 122))));
                        }
                        else
                        {
                            ret.onFailure(new ServiceException9(StringDecoder.endsWith(49, ""),
                                    StringDecoder.endsWith(559, "")
                                    , helper.evaluate(R$1.startsWith("", 26))));
                        }
                    } catch (XPathExpressionException e)
                    {
                        ret.onFailure(e);
                    }
                }
            };
        } catch (ImageServiceException e) {}
        return responseCb;
    }

    /**
     * Delegates to decodeBase64; an ImageServiceException leaves the result null.
     */
    private final Bitmap decodeImage(String strImg)
    {
        Bitmap bitmap = null;
        try {
            bitmap = decodeBase64(strImg);
        } catch (ImageServiceException e) {}
        return bitmap;
    }

    private final Bitmap decodeBase64(String b64data)
    {
        Bitmap bitmap = null;
        try {
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode as an image,
            // and that null is what reaches onBitmap.
            byte[] data = Base64.decode(b64data, Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (ImageServiceException e) {}
        return bitmap;
    }

    /**
     * Same pattern as the bitmap callback, except that on success the string read from the reply
     * is passed to cb as it is.
     */
    @NonNull
    private final ResponseCallback buildStringCallback(@NonNull final ResponseHandler2 ret, @NonNull final StringCallback cb)
    {
        ResponseCallback responseCb = null;
        try {
            responseCb = new ResponseCallback ()
            {
                @Override
                public void handleResponse(XPathHelper helper)
                {
                    try
                    {
                        if (StringDecoder.endsWith(4, "").equals(helper.evaluate(R$1.startsWith("", 11))))
                        {
                            cb.onResult(helper.evaluate(StringDecoder.endsWith(4, "")));
                        }
                        else
                        {
                            ret.onFailure(new ServiceException9(R$1.startsWith("", 18),
                                    StringDecoder.endsWith(4, ""),
                                    helper.evaluate(StringDecoder.endsWith(-37, ""))));
                        }
                    } catch (XPathExpressionException e)
                    {
                        ret.onFailure(e);
                    }
                }
            };
        } catch (ImageServiceException e) {}
        return responseCb;
    }

    /**
     * fieldsId and formId are sent inside one wrapping element, and the reply is handled by the
     * string callback.
     */
    public void postForm(String fieldsId, String formId, ResponseHandler2 ret, StringCallback cb)
    {
        try
        {
            XmlBuilder rq = new XmlBuilder();
            // Session fields go first, and headers are added after the body but before the builder
            // is turned into text.
            addSessionFields(rq, StringDecoder.endsWith(4, ""));
            rq.startTag(StringDecoder.endsWith(206, ""), StringDecoder.endsWith(6, ""))
                    .addTextElement(StringDecoder.endsWith(6, ""), StringDecoder.endsWith(26, ""), fieldsId)
                    .addTextElement(StringDecoder.endsWith(127, ""), R$1.startsWith("", -34), formId)
                    .endTag(R$1.startsWith("", 109), R$1.startsWith("", 4));
            addHeaders(rq);
            submitSimple(rq.toText(), ret, buildStringCallback(ret,cb));
        }
        catch (IOException e)
        {
            // An IOException from building or submitting is reported to ret instead of being
            // thrown to the caller.
            ret.onFailure(e);
        }
    }

    /**
     * full_image picks one of two fixed values for one request element, and imageID is sent beside
     * it.
     */
    public void fetchImage(String imageID, boolean full_image, ResponseHandler2 ret, BitmapCallback cb)
    {
        try {
            XmlBuilder rq = new XmlBuilder();
            addSessionFields(rq, R$1.startsWith("", 6));
            rq.addTextElement(StringDecoder.endsWith(6, ""), StringDecoder.endsWith(275, ""), full_image ? StringDecoder.endsWith(3, "") : R$1.startsWith("", 69))
                    .addTextElement(R$1.startsWith("", 118), R$1.startsWith("", 1121), imageID);
            addHeaders(rq);
            submitSimple(rq.toText(), ret, buildBitmapCallback(ret, cb));
        }
        catch (IOException e) { ret.onFailure(e); }
    }
}
