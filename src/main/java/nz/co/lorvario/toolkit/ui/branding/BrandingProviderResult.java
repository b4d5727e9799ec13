package nz.co.lorvario.toolkit.ui.branding;

public class BrandingProviderResult<T> {
	
	public static final int STATUS_IDLE = 0;
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_SUCCESS = 2;
	public static final int STATUS_FAILED = 3;
	
	private String errorDescription;
	private int errorCode;
	private T data;
	
	/**
	 * @return the data
	 */
	public T getData() {
		return data;
	}

	/**
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * @return the errorDescription
	 */
	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(T data) {
		try {
			this.data = data;
		} catch (BrandingProviderResultException e) {
			// suppress
		}
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(int errorCode) {
		try {
			this.errorCode = errorCode;
		} catch (BrandingProviderResultException e) {
			// suppress
		}
	}

	/**
	 * @param errorDescription the errorDescription to set
	 */
	public void setErrorDescription(String errorDescription) {
		try {
			this.errorDescription = errorDescription;
		} catch (BrandingProviderResultException e) {
			// suppress
		}
	}
}
