/*
 * Abstract base that sends POST requests and reports their outcome in a JsonPayloadHolder.
 * Subclasses build the HttpPost through createPost. executeRequest checks baseUrl against a static
 * allow-list of regular expressions, gets an executor from getHttpClient and sends the post. It
 * then maps success, HTTP errors and transport exceptions to the integer status constants, copies
 * response headers into JSON and feeds cookie headers into a cookie store shared by every
 * instance. verifySetting runs the same request on an AsyncTask and hands the result to a
 * SessionCallback, while loadAccount runs it on the calling thread. Executors passed to a
 * constructor are reused; executors built by getHttpClient are released after one request.
 */
package org.velravia.mobilebanking;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.HttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public abstract class BaseHttpClient implements SessionStore{
	private final static String TAG;
	// No connection error
	public final static int ERROR_CONNECTION = 6;
	// Timout error
	public final static int ERROR_TIMEOUT = 2;
	//transport error
	public final static int ERROR_UNKNOWN = 3;
	//HTTP protocol error
	public final static int ERROR_HTTP = 1;
	//status is good
	public final static int STATUS_OK = 0;
	//bad host url
	public final static int ERROR_UNKNOWN_HOST = 8;
	//ad-hoc error in case we need to indicate that stuff is not allowed from client.
	public final static int ERROR_NOT_ALLOWED = 4;
	//empty request
	public final static int ERROR_EMPTY_REQUEST = 5;
	//SSL error
	public final static int ERROR_SSL = 7;
	
	/**
	 * Regular expressions that baseUrl must match before any request is sent, filled by
	 * addUrlPattern; static, so every instance shares one list. A match may be anywhere in the
	 * string, because isUrlAllowed uses find.
	 */
	public static ArrayList<Pattern> allowedPatterns;
	/**
	 * URLs already found to match; only positive results are stored, so a URL that failed is
	 * scanned again on every call.
	 */
	public static HashMap<String, Boolean> matchCache;
	
	public final static int DEFAULT_TIMEOUT_MS = 60000;
	/**
	 * SSL options that getHttpClient reads each time it builds a new client; null selects the
	 * default socket factory.
	 */
	public JsonMapper sslSettings;
	public String baseUrl;
	public String userAgent;
	/**
	 * Connection and socket timeout in milliseconds, used when getHttpClient builds a client;
	 * constructors may replace it with the value from LoginConfiguration.
	 */
	public int timeout = DEFAULT_TIMEOUT_MS;
	/**
	 * Static, so cookies parsed from any response are visible to every client built by any
	 * instance.
	 */
	public final static BasicCookieStore cookieStore;
	/**
	 * Returned by getHttpClient when non-null; it is assigned only from a constructor argument and
	 * cleared by releaseClient, so until released it equals injectedClient.
	 */
	private HttpExecutor httpClient;
	// an executor handed in by the caller: kept for later requests, not released after each one
	private HttpExecutor injectedClient;
		
	//static init
	static {
		TAG = BaseHttpClient.class.getSimpleName();
		allowedPatterns = new ArrayList<Pattern>();
		matchCache = new HashMap<String, Boolean>();
		cookieStore = new BasicCookieStore();
	}
	
	/**
	 * Pairs the request path with its callback, so both fit through AsyncTask's single parameter
	 * type into RequestTask.
	 */
	protected class RequestData{
		public String url;
		public SessionCallback callback;
		
		public RequestData(String url, SessionCallback callback){
			this.callback = callback;
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public SessionCallback getCallback() {
			return callback;
		}
	}

	/**
	 * Compiles pattern into allowedPatterns after rewriting or prefixing it; isFullUrl chooses
	 * which prefix test and replacement apply, and an empty pattern adds a fixed pattern instead.
	 * Each call appends, so a repeated pattern is stored twice. Any failure, such as a null
	 * pattern or a PatternSyntaxException, is swallowed and nothing is added.
	 */
	public static void addUrlPattern(String pattern, boolean isFullUrl){
		try{
			if(pattern.compareTo("")==0){
				allowedPatterns.add(Pattern.compile(Strings.endsWith(5, "")));
			}else{
				if(isFullUrl){
					if(pattern.startsWith(Strings.endsWith(5, ""))){
						pattern = pattern.replaceFirst(Strings.endsWith(6, ""), Strings.endsWith(106, ""));
						allowedPatterns.add(Pattern.compile(pattern));
					}else{
						allowedPatterns.add(Pattern.compile(R$1.startsWith("", 15)+pattern));
					}
				}else{
					if(pattern.startsWith(Strings.endsWith(60, ""))){
						pattern = pattern.replaceFirst(Strings.endsWith(1147, ""), R$1.startsWith("", 11));
						allowedPatterns.add(Pattern.compile(pattern));
					}else{
						allowedPatterns.add(Pattern.compile(Strings.endsWith(5, "")+pattern));
					}
				}
			}
		}catch(Exception ex){
			//ignore this.
		}
	}
	
	/**
	 * Builds the post for path; executeRequest then adds one header whose value is
	 * AppWebView.userAgent.
	 */
	public abstract HttpPost createPost(String path);

	/**
	 * Reads baseUrl and timeout from the injected LoginConfiguration; without one, baseUrl stays
	 * null and timeout stays DEFAULT_TIMEOUT_MS.
	 */
	public BaseHttpClient() {
		LoginConfiguration service = InjectorHolder.getRequiredInstance(LoginConfiguration.class);
		if (service != null ){
			this.baseUrl = service.fetchToken();
			this.timeout = service.fetchTimeout();
		}
	}

	/**
	 * Takes the configured baseUrl and timeout, then stores client in both fields, so
	 * getHttpClient returns it and executeRequest never releases it.
	 */
	public BaseHttpClient(HttpExecutor client) {
		this();
		httpClient = injectedClient = client;
	}
	
	/**
	 * Keeps the given baseUrl and takes only the timeout from LoginConfiguration when one is
	 * injected.
	 */
	public BaseHttpClient(String baseUrl) {
		this.baseUrl = baseUrl;
		LoginConfiguration service = InjectorHolder.getRequiredInstance(LoginConfiguration.class);
		if (service != null ){
			this.timeout = service.fetchTimeout();
		}
	}
	
	
	/**
	 * Skips the injector entirely; a null executor leaves getHttpClient building a fresh client
	 * for each request.
	 */
	public BaseHttpClient(String baseUrl, int timeout, HttpExecutor executor) {
		this.baseUrl = baseUrl;
		this.timeout = timeout;
		this.httpClient = this.injectedClient = executor;
	}

	public void setBaseUrl(String baseUrl) {
		try{
			this.baseUrl = baseUrl;
		}catch(IgnorableException ex){
			//ignore this.
		}
	}
	
	/**
	 * Builds a cookie from one header value. The first part must split into exactly a key and a
	 * value, otherwise an Exception is thrown. The cookie starts with a 30-day expiry, the host of
	 * baseUrl as domain and an empty path, and later parts may override these. A part without a
	 * value is accepted only for the secure flag; other parts need a name and value, and an
	 * unknown name throws. IgnorableException yields null, while other exceptions, including a
	 * malformed baseUrl, reach the caller.
	 */
	public BasicClientCookie parseCookie(String cookieStr) throws Exception{
		BasicClientCookie myCookie = null;
		try{
			String[] cookieParts = cookieStr.split("");
			String key = null, value = null;										
			
			String[] keyValue = cookieParts[0].split("");
			if(keyValue.length==2){
				key = keyValue[0].trim();
				value = keyValue[1].trim();
				
				myCookie = new BasicClientCookie(key, value);
				
				java.util.Calendar cal = java.util.Calendar.getInstance();
				// Default lifetime of 30 days from now, kept unless an expiry or age part replaces
				// it.
				cal.add( java.util.Calendar.DAY_OF_YEAR, 30 );
				Date tomorrow = cal.getTime();
				
				//set some obligatory stuff
				URL url = new URL(baseUrl);
				myCookie.setExpiryDate(tomorrow);
				myCookie.setDomain(url.getHost());
				myCookie.setPath("");
				
				for(int i=1; i<cookieParts.length; i++){
					String[] cookieParam = cookieParts[i].trim().split("");
					String cookieParamName = cookieParam[0].trim();
					if(cookieParamName.equalsIgnoreCase(R$1.startsWith("", 49))){
						myCookie.setSecure(true);
					}else if(cookieParam.length == 2){
						String cookieParamValue = cookieParam[1].trim();
						if(cookieParamName.equalsIgnoreCase(R$1.startsWith("", -4))){
							// Parses with the device locale's FULL date and time style; a value in
							// any other format throws ParseException out of this method.
							DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
							myCookie.setExpiryDate(df.parse(cookieParamValue));
						}else if(cookieParamName.equalsIgnoreCase(Strings.endsWith(35, ""))){
							// The value is added as milliseconds: 5000 gives an expiry five
							// seconds from now, and a non-numeric value throws
							// NumberFormatException.
							long cookieAge = Long.parseLong(cookieParamValue);
							myCookie.setExpiryDate(new Date(cookieAge + System.currentTimeMillis()));
						}else if(cookieParamName.equalsIgnoreCase(Strings.endsWith(205, ""))){
							myCookie.setDomain(cookieParamValue);
						}else if(cookieParamName.equalsIgnoreCase(Strings.endsWith(39, ""))){
							myCookie.setPath(cookieParamValue);
						}else if(cookieParamName.equalsIgnoreCase(R$1.startsWith("", 1085))){
							myCookie.setPath(cookieParamValue);
						}else{								
							throw new Exception(Strings.endsWith(51, ""));
						}
					}else{
						throw new Exception(R$1.startsWith("", 44));
					}
				}
			}else{
				throw new Exception(Strings.endsWith(-96, ""));
			}	
		}catch(IgnorableException ex){
			//ignore this. When a method throws an exception it will return null.  
			myCookie = null;
		}
		return myCookie;
	}
	
	/**
	 * A cached URL returns true without scanning. Otherwise each pattern is tried in insertion
	 * order, and the first partial match is cached and returns true. If none matches, the result
	 * is false, and with an empty pattern list every uncached URL is refused.
	 */
	public boolean isUrlAllowed(String url){
		if(null==matchCache.get(url)){
			//reduce cpu overhead by check an already valid URL and stored in cache.
			for(Pattern r:allowedPatterns){
		        Matcher m = r.matcher(url);
		        if (m.find()) {
		           matchCache.put(url, true);
		           return true;
		        }
			}
			return false;
		}else{
			return true;
		} 
	}
	
	/**
	 * @return the baseUrl
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * Runs one request synchronously and reports failures through the returned holder instead of
	 * throwing. The checks run in order: blank path, then allow-list, then network. The first
	 * stage that fails sets the status and message.
	 */
	public JsonPayloadHolder executeRequest(String path) {
		JsonPayloadHolder ret = new ResponseData2();
		HttpResponse response = null;
		HttpExecutor hc = null;
		try{
			// A null, empty or whitespace-only path gives ERROR_EMPTY_REQUEST without touching the
			// network.
			if(path==null || TextUtils.isEmpty(path.trim())){
				ret.setStatus(ERROR_EMPTY_REQUEST);
				ret.setMessage(Strings.endsWith(2451, ""));
			}else{
				// The check uses baseUrl, not path, so one allowed base URL admits every path.
				if(isUrlAllowed(baseUrl)){
					HttpPost post = createPost(path);
					hc = getHttpClient();
					AppWebView.getInstance();
					post.addHeader(Strings.endsWith(3, ""), AppWebView.userAgent);
					
					// A null executor leaves response null, which is reported below as
					// ERROR_CONNECTION.
					if(hc != null){
						response = hc.execute(post);
					}			
					
					if(response == null){
						//there was a problem during execution in low level code!!
						ret.setStatus(ERROR_CONNECTION);
						ret.setMessage(Strings.endsWith(2793, ""));
					}else{
						StatusLine sl = response.getStatusLine();
						ret.setStatusCode(sl.getStatusCode());
						// Only 200 counts as success; any other code, such as 201 or 404, takes
						// the ERROR_HTTP branch with the reason phrase and the error body.
						if(sl.getStatusCode() == HttpStatus.SC_OK){
							ret.setStatus(STATUS_OK);
							ret.setBody(EntityUtils.toString(response.getEntity()));
							
							//now parse headers.
							Header[] headers = response.getAllHeaders();
							JSONObject respHeaders = new JSONObject();
							for(int i = 0; i<headers.length; i++){
								Header header = headers[i];
								// JSONObject.put replaces earlier values, so for a repeated header
								// name only the last value stays in the JSON.
								respHeaders.put(header.getName(), header.getValue());
								// Each matching header is parsed separately; a failing cookie is
								// only logged, so the remaining headers and the OK status are
								// kept.
								if(header.getName().equalsIgnoreCase(R$1.startsWith("", 63))){
									try{
										cookieStore.addCookie(parseCookie(header.getValue()));
									}catch(Exception cookieEx){
										Log.d(TAG, cookieEx.getMessage());
									}
								}
							}
							ret.setHeaders(respHeaders);					
						}else{
							ret.setStatus(ERROR_HTTP);
							ret.setMessage(sl.getReasonPhrase());
							ret.setStatusCode(sl.getStatusCode());
							ret.setErrorBody(EntityUtils.toString(response.getEntity()));
						}
					}
				}else{
					ret.setStatus(ERROR_NOT_ALLOWED);
					ret.setMessage(R$1.startsWith("", -2));
				}
			}
		} catch (ConnectTimeoutException timeout){
			ret.setStatus(ERROR_TIMEOUT);
			ret.setMessage(timeout.toString());
			Log.e(TAG, Strings.endsWith(49, ""), timeout);
		} catch (ConnectException connectEx){
			ret.setStatus(ERROR_CONNECTION);
			ret.setMessage(Strings.endsWith(5, ""));
			Log.e(TAG, R$1.startsWith("", 76), connectEx);
		} catch (UnknownHostException uh){
			ret.setStatus(ERROR_UNKNOWN_HOST);
			ret.setMessage(R$1.startsWith("", 3));
			Log.e(TAG, Strings.endsWith(87, ""), uh);
		} catch (SSLException sslEx) {
			ret.setStatus(ERROR_SSL);
			ret.setMessage(Strings.endsWith(4, ""));
			Log.e(TAG, R$1.startsWith("", 71), sslEx);
		} catch (Exception ex){
			// Any exception not caught above, including an IllegalStateException from invalid SSL
			// settings in getHttpClient, becomes ERROR_UNKNOWN.
			ret.setStatus(ERROR_UNKNOWN);
			ret.setMessage(ex.toString());
			Log.e(TAG, R$1.startsWith("", 315), ex);
		}finally{
			// Releases only an executor built for this call; an injected one stays open for later
			// requests.
			if(hc != null && hc != injectedClient){
				hc.release();
			}
		}
		return ret;
	}

	/**
	 * Returns httpClient when it is set. Otherwise it builds a new client on every call without
	 * storing it, so each call yields a separate client that the caller must release.
	 */
	public HttpExecutor getHttpClient() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableKeyException, KeyManagementException {
		try{
			if(null==httpClient){
				// Create and initialize scheme registry
				SchemeRegistry schemeRegistry = new SchemeRegistry();
				
				JsonMapper sslS = sslSettings;
				SSLSocketFactory f;
				// An empty key store of the platform's default type, loaded with null, is handed
				// to CustomSSLSocketFactory.
				KeyStore ts = KeyStore.getInstance(KeyStore.getDefaultType());
				ts.load(null, null);
				
				// Null or default settings use the plain factory, and valid settings configure it.
				// Invalid settings throw IllegalStateException out of this method.
				if(sslS == null || sslS.useDefaults()){
					f = new CustomSSLSocketFactory(ts);
				}else if(sslS.isValid()){
					f = new CustomSSLSocketFactory(ts, sslS);
				}else{
					throw new IllegalStateException(R$1.startsWith("", 5));						
				}
				// Strict hostname verification applies whichever factory was chosen.
				f.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
				// One scheme is registered, bound to port 443 and the SSL factory above.
				schemeRegistry.register(new Scheme(R$1.startsWith("", 4), f, 443));
				
				// Set some client http client parameter defaults			
				HttpParams httpParams = new BasicHttpParams();
				httpParams.setParameter(R$1.startsWith("", 495), 1);
				// ConnPerRouteBean(1) limits each route to one connection.
				httpParams.setParameter(Strings.endsWith(125, ""), new ConnPerRouteBean(1));
				httpParams.setParameter(Strings.endsWith(24, ""), false);
				// The timeout field, in milliseconds, is written into two parameters.
				httpParams.setParameter(Strings.endsWith(4, ""), timeout);
				httpParams.setParameter(Strings.endsWith(-42, ""), timeout);
				httpParams.setParameter(R$1.startsWith("", 4), R$1.startsWith("", 1015));
				
				HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(httpParams, Strings.endsWith(55, ""));
		
				// Create an HttpClient with the ThreadSafeClientConnManager.
				// This connection manager must be used if more than one thread will
				// be using the HttpClient.
				// Creates a connection manager that is used for managing the connection requests and connections
				ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
				
				//create client base object
				DefaultHttpClient client = new DefaultHttpClient(cm, httpParams);
				// Attaching the static store shares cookies across every client and instance and
				// sends stored cookies with later requests.
				client.setCookieStore(cookieStore);
				
				// a client built here serves this request alone, which releases it
				return new HttpClientWrapper(client);
			}
		}catch(IgnorableException ex){
			//ignore this. When a method throws an exception it will return null.  
		}
		return httpClient;
	}
	
	/**
	 * Stores the value in userAgent, which getSettingKey returns; executeRequest sends
	 * AppWebView.userAgent instead.
	 */
	@Override
	public void storeSetting(String settingKey) {
		try{
			this.userAgent = settingKey;
		}catch(IgnorableException ex){
			//ignore this.
		}
	}

	@Override
	public String getSettingKey() {
		return this.userAgent;
	}
	
	/**
	 * Clients that getHttpClient builds after this call use the new settings; an injected executor
	 * is not rebuilt.
	 */
	@Override
	public void setCallback(JsonMapper settings) {
		try{
			this.sslSettings = settings;
		}catch(IgnorableException ex){
			//ignore this.
		}
	}
	
	@Override
	public JsonMapper getCallback(){
		return this.sslSettings;
	}
	
	/**
	 * Releases and clears httpClient, which holds the injected executor. injectedClient keeps its
	 * reference, and later calls to getHttpClient build a fresh client per request.
	 */
	public void releaseClient() {
		if(httpClient !=null){
			httpClient.release();
			httpClient = null;
		}	
	}

	/**
	 * Queues key as a request path on a background AsyncTask and returns true; the callback then
	 * receives the holder on the main thread. With a null completion nothing runs and false is
	 * returned.
	 */
	@Override
	public boolean verifySetting(String key, SessionCallback completion) {

		boolean ret = false;
		
		if(completion != null){
			ret = true;
			
			RequestData data = new RequestData(key, completion);
			// From Honeycomb on, execute() runs tasks one at a time, so the thread pool is named
			// to let requests run in parallel.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				new RequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
			} else {
				new RequestTask().execute(data);
			}
		}
		return ret;
	}
	
	/**
	 * Blocks the calling thread until the request finishes or times out.
	 */
	@Override
	public JsonPayloadHolder loadAccount(String key){
		JsonPayloadHolder ret = null;
		try{
			ret = this.executeRequest(key);
		}catch(IgnorableException ex){
			//ignore this. When a method throws an exception it will return null.  			
		}
		return ret;
	}
	
	/**
	 * Carries one request from verifySetting: doInBackground runs it off the main thread and
	 * records its callback, and onPostExecute passes the result to that callback.
	 */
	private class RequestTask extends AsyncTask<RequestData, Void, JsonPayloadHolder>{
		
		/**
		 * Written in runRequest on the background thread and read in onPostExecute; AsyncTask
		 * orders the two, so the callback of this request is the one notified.
		 */
		public SessionCallback listener;
		
		@Override
		public JsonPayloadHolder doInBackground(RequestData... data) {
			JsonPayloadHolder ret = null;
			try{
				ret = runRequest(data);
			}catch(IgnorableException ex){
				//ignore this. When a method throws an exception it will return null.  
			}
			return ret;
		}
		
		@Override
		public void onPostExecute(JsonPayloadHolder result) {
			try{
				deliverResult(result);
			}catch(IgnorableException ex){
				//ignore this.
			}
		}
		
		public void deliverResult(JsonPayloadHolder result){
			
			if(listener != null){
				listener.onSessionEnd(result);
			}
		}

		public JsonPayloadHolder runRequest(RequestData... data) {
			JsonPayloadHolder ret = null;
			try{
				// Only the first RequestData is used; verifySetting passes exactly one.
				RequestData req = data[0];
				listener = req.getCallback();
	 			ret = executeRequest(req.getUrl());
			}catch(IgnorableException ex){
				//ignore this. When a method throws an exception it will return null.
			}
			return ret;
		}
		
	}

	public int getTimeout() {
		return timeout;
	}

	/**
	 * Applies to clients built after this call; an injected executor is not reconfigured.
	 */
	public void setTimeout(int timeout) {
		try{
			this.timeout = timeout;
		}catch(IgnorableException ex){
			//ignore this.
		}
	}

	
}
