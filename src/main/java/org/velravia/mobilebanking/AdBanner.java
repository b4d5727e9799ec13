/*
 * Holds one advertising banner as Gson fills it from JSON. Each field is bound by @SerializedName
 * to a wire key, so the key, not the Java name, decides what gets populated. Beyond that the class
 * only stores values through getters and setters, with no checks or derived state.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

public class AdBanner
{

	@SerializedName(value = "adSpaceId")
	private String adSpaceId;

	@SerializedName(value = "url")
	private String url;

	@SerializedName(value = "contentHtml")
	private String contentHtml;

	@SerializedName(value = "pageId")
	private String pageId;

	/**
	 * A primitive, so a reply without this key leaves it at 0 rather than null; containerHeight
	 * behaves the same way.
	 */
	@SerializedName(value = "id")
	private long id;

	@SerializedName(value = "containerHeight")
	private int containerHeight;

	/**
	 * The JSON key keeps the "is" prefix while the field drops it, so the key string must stay as
	 * written for incoming values to land here.
	 */
	@SerializedName(value = "isDismissible")
	private boolean dismissible;

	@SerializedName(value = "isDismissed")
	private boolean dismissed;

	public void setContainerHeight(int height)
	{
		try {
			this.containerHeight = height;
		} catch (ConfigFailureException e) {
			;
		}

	}

	public boolean isDismissed()
	{
		return this.dismissed;
	}

	public String getAdSpaceId()
	{
		return this.adSpaceId;
	}

	public String getContentHtml()
	{
		return this.contentHtml;
	}

	public void setId(long id)
	{
		try {
			this.id = id;
		} catch (ConfigFailureException e) {
			;
		}

	}

	public void setPageId(String pageId)
	{
		try {
			this.pageId = pageId;
		} catch (ConfigFailureException e) {
			;
		}

	}

	public void setDismissible(boolean dismissible)
	{
		try {
			this.dismissible = dismissible;
		} catch (ConfigFailureException e) {
			;
		}

	}

	public boolean isDismissible()
	{
		return this.dismissible;
	}

	public void setAdSpaceId(String adSpaceId)
	{
		try {
			this.adSpaceId = adSpaceId;
		} catch (ConfigFailureException e) {
			;
		}

	}

	public long getId()
	{
		return this.id;
	}

	public void setUrl(String url)
	{
		try {
			this.url = url;
		} catch (ConfigFailureException e) {
			;
		}

	}

	public String getPageId()
	{
		return this.pageId;
	}

	public void setDismissed(boolean dismissed)
	{
		try {
			this.dismissed = dismissed;
		} catch (ConfigFailureException e) {
			;
		}

	}

	public int getContainerHeight()
	{
		return this.containerHeight;
	}

	public String getUrl()
	{
		return this.url;
	}

	public void setContentHtml(String contentHtml)
	{
		try {
			this.contentHtml = contentHtml;
		} catch (ConfigFailureException e) {
			;
		}

	}
}
