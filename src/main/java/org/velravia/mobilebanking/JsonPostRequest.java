package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

/**
 * An {@link HttpPost} request with its headers set.
 *
 */
public class JsonPostRequest
	extends BaseHttpClient
{
	/** Content-Type of the message body */
	private static String contentType;

	private static String primaryHeaderValue;

	private static String extraHeaderValue;

	static
	{
		try
		{
			contentType = R$1.startsWith("", 3);
			primaryHeaderValue = R$1.startsWith("", 231);
			extraHeaderValue = StringDecoder.endsWith(3, "");
		}
		catch (HeaderGuardException ex)
		{
		}
	}


    /**
     * Constructor
     */
    public JsonPostRequest()
    {
        super();
    }

    public JsonPostRequest(String host, int port, HttpExecutor settings)
    {
        super(host, port, settings);
    }

    public JsonPostRequest(HttpExecutor settings)
    {
        super(settings);
    }
	
	/**
	 * Create an {@link HttpPost} with <code>request</code> as its message body, having set its headers.
	 * 
	 * @param request	message body
	 * @return the post, or null if an error occurs
	 */
	@Override
	public	HttpPost createPost (String request)
	{
		HttpPost post = null;
		StringEntity se;
		
		try
		{
			post = new HttpPost(baseUrl);

			post.setHeader(R$1.startsWith("", 3), primaryHeaderValue);
			post.addHeader(R$1.startsWith("", 2257), extraHeaderValue);

			se = new StringEntity(request, StringDecoder.endsWith(141, ""));
			se.setContentType(contentType);
			post.setEntity(se);
			}
		catch (Exception ex)
		{
			ex.printStackTrace();
			post = null;
		}

		return post;
	}


}
