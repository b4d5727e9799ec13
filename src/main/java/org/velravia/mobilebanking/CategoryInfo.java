/*
 * Holds one category as Gson maps it: a code, a display label and a list of sub-category strings.
 * Each is read and replaced through plain accessors that do no checking.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryInfo 
{

	public void setSubCategories(List<String> pSubCategories)
	{
		try {
			// The list reference is stored as given, so later changes to the caller's list show
			// through getSubCategories.
			subCategories = pSubCategories;
	
		}
		catch (MobileBankingException7 oMobileBankingException) {
			}
	}
	/**
	 * @return the subCategories
	 */
	public List<String> getSubCategories()
	{
		return subCategories;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Setter for code
	 * 
	 * @param pCode
	 */
	public void setCode(String pCode) {
		try {
			code = pCode;
		} 
		catch (MobileBankingException7 oMobileBankingException) {}
	}
		
	/**
	 * Setter for label
	 * 
	 * @param pDisplayLabel
	 */
	public void setDisplayLabel(String pDisplayLabel) {
		try {
		displayLabel = pDisplayLabel;
	}
	catch (MobileBankingException7 oMobileBankingException) {}
	}

	/**
	 * Getter for label
	 * 
	 * @return displayLabel
	 */
	public String getDisplayLabel() {
		return displayLabel;
	}

	/**
	 * The SerializedName keys match the field names, so JSON "code", "subCategories" and
	 * "displayLabel" map straight onto these fields; a key absent from the JSON leaves its field
	 * null.
	 */
	@SerializedName("code") private String code;
	@SerializedName("subCategories") private List<String> subCategories;
	@SerializedName("displayLabel") private String displayLabel;
}
