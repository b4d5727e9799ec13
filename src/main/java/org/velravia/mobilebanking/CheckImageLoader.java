/*
 * Sends a request built from session and caller values, then turns the reply into two decoded
 * bitmaps and a text for an ImageLoadCallback. The constructor takes a request service from
 * InjectorHolder and sets its profile, URL, collector and request builder header and footer.
 * logEvent fills a parameter map and hands it, with the response handler, to that service. The
 * handler built by initListener reads the first selected item of the reply, decodes two Base64
 * image entries, and reports through getCallback(). setCallback must therefore be called before a
 * reply arrives, because the handler uses the callback without a null check.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CheckImageLoader
{
  private static final String EMPTY = "";
  /**
   * Response handler given to dispatchRequest. It is supplied through setListener, or built by
   * initListener when logEvent finds it null.
   */
  public ResultCallback listener;
  /**
   * Receiver of the decoded result. The response handler reads it through getCallback when a reply
   * arrives.
   */
  public ImageLoadCallback callback;
  /**
   * Request service configured once in the constructor; every logEvent request goes through it.
   */
  public SessionHandler imageLoader;
  /**
   * Supplies the session id that opens every logEvent parameter map.
   */
  private UserSessionState session;

  @Inject
  public CheckImageLoader(UserSessionState session)
  {
    // The field has no initializer, so it is null here and this block runs on every construction.
    if (this.imageLoader == null)
    {
      // The service is looked up, then given its profile, URL and collector before any request is
      // sent.
      this.imageLoader = InjectorHolder.getRequiredInstance(TransferService.class);
      this.imageLoader.setProfile(InjectorHolder.getInstanceOrNull(DefaultTokenStore.class));
      String url = Strings.endsWith(62, "");
      this.imageLoader.setUrl(url);
      this.imageLoader.setCollector(InjectorHolder.getRequiredInstance(JsonMapper.class));
      // The event listener is taken out, given a header and footer, and set back so the service
      // uses the updated builder. The cast fails with ClassCastException if it is another type.
      XmlRequestBuilder requestBuilder = (XmlRequestBuilder)this.imageLoader.getEventListener();
      String header = R$1.startsWith("", 2301);
      String footer = Strings.endsWith(95, "");
      requestBuilder.setHeaderFooter(header, footer);
      this.imageLoader.setEventListener(requestBuilder);
    }
    this.session = session;
  }

  /**
   * Returns the value of the node that root.findNode locates for name. Returns null when either
   * argument is null, when no node matches, or when a StorageException4 is thrown.
   */
  private final String findValue(Account root, String name)
  {
    String value = null;
    if ((root != null) && (name != null))
    {
      try
      {
        Account node = root.findNode(name);
        if (node != null)
          value = node.getValue();
      }
      catch (StorageException4 ignored)
      {
      }
    }
    return value;
  }

  /**
   * Static bridge that lets the anonymous response handler reach the private findValue. A
   * StorageException4 yields null.
   */
  public static String lookupValue(CheckImageLoader loader, Account root, String name)
  {
    try
    {
      String value = loader.findValue(root, name);
      return value;
    }
    catch (StorageException4 ignored)
    {
    }
    return null;
  }

  public ResultCallback getListener()
  {
    return this.listener;
  }

  public void setCallback(ImageLoadCallback callback)
  {
    try
    {
      this.callback = callback;
      return;
    }
    catch (StorageException4 ignored)
    {
    }
  }

  public void setListener(ResultCallback listener)
  {
    try
    {
      this.listener = listener;
      return;
    }
    catch (StorageException4 ignored)
    {
    }
  }

  /**
   * Builds the request map and dispatches it with the handler that will process the reply.
   */
  public void logEvent(String firstValue, String secondValue, String thirdValue, Double amount, Date date)
  {
    // Ensures a handler exists before dispatch, even when setListener was never called.
    if (this.listener == null)
      initListener();
    HashMap<String, String> params = new HashMap<String, String>();
    // The three strings are stored as given, so HashMap keeps null values as null entries.
    params.put(R$1.startsWith("", 29), this.session.getSessionId());
    params.put(R$1.startsWith("", 40), firstValue);
    params.put(Strings.endsWith(663, ""), secondValue);
    params.put(Strings.endsWith(6, ""), thirdValue);
    // Amount and date entries are added only when they are non-null.
    if (amount != null)
    {
      // Amounts are always sent as positive values
      if (amount.doubleValue() < 0.0D)
        amount = Double.valueOf(-amount.doubleValue());
      // For example, -25.5 becomes 25.5 and is stored as the string "25.5"; positive values pass
      // unchanged.
      params.put(R$1.startsWith("", 6), String.valueOf(amount));
    }
    if (date != null)
    {
      // A new formatter is created on each call, so no formatter state is shared between calls.
      SimpleDateFormat dateFormat = new SimpleDateFormat(R$1.startsWith("", 5));
      params.put(Strings.endsWith(161, ""), dateFormat.format(date));
    }
    String requestKey = Strings.endsWith(5, "");
    this.imageLoader.dispatchRequest(this.listener, requestKey, params);
  }

  /**
   * Replaces the listener with a handler that maps a reply to two bitmaps and a text. Each branch
   * below ends in one onImagesLoaded call.
   */
  public void initListener()
  {
    try
    {
      this.listener = new ResultCallback()
      {
        @Override
        public void onResult(PagedListState state)
        {
          // Position 0 is the success path. Any other position logs an error and reports null
          // images with the state's name.
          if (state.getPosition() == 0)
          {
            Log.i(Strings.endsWith(118, ""), Strings.endsWith(1425, ""));
            // Only the first selected item is read. A null or empty list reports null images with
            // the state's name.
            ArrayList<Account> items = state.getSelectedItems();
            Strings.endsWith(4, "");
            R$1.startsWith("", 1701);
            Strings.endsWith(-46, "");
            if ((items != null) && (!items.isEmpty()))
            {
              Account first = items.get(0);
              String firstValue = CheckImageLoader.lookupValue(CheckImageLoader.this, first, R$1.startsWith("", 1927));
              String secondValue = CheckImageLoader.lookupValue(CheckImageLoader.this, first, Strings.endsWith(1419, ""));
              String thirdValue = CheckImageLoader.lookupValue(CheckImageLoader.this, first, Strings.endsWith(275, ""));
              Account imageGroup = first.findNode(R$1.startsWith("", 1189));
              // Exactly two image entries are expected
              if (imageGroup.getChildren().size() == 2)
              {
                // Each image stays null unless its entry decodes. BitmapFactory.decodeByteArray
                // itself returns null for bytes it cannot decode.
                Bitmap firstImage = null;
                Bitmap secondImage = null;
                for (int i = 0; i < 2; i++)
                {
                  // One value classifies each child. A match fills firstImage from one field;
                  // anything else fills secondImage from another. If both children match, the
                  // second child's bitmap replaces the first.
                  Account imageNode = ((Account)imageGroup.getChildren().get(i)).findNode(R$1.startsWith("", 2301));
                  if (CheckImageLoader.lookupValue(CheckImageLoader.this, imageNode, R$1.startsWith("", 4)).equals(Strings.endsWith(-18, "")))
                  {
                    String encoded = CheckImageLoader.lookupValue(CheckImageLoader.this, imageNode, R$1.startsWith("", 351));
                    if ((encoded != null) && (encoded.length() > 0))
                      try
                      {
                        // A decode IOException is logged and leaves this image null, while the
                        // other image is still reported.
                        byte[] bytes = Base64Codec.decode(encoded);
                        Log.i(R$1.startsWith("", 405), Strings.endsWith(57, "")+encoded.length()+Strings.endsWith(1443, "")+bytes.length);
                        firstImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                      }
                      catch (IOException e)
                      {
                        Log.e(R$1.startsWith("", 115), Strings.endsWith(5, "")+e.getMessage());
                        e.printStackTrace();
                      }
                  }
                  else
                  {
                    String encoded = CheckImageLoader.lookupValue(CheckImageLoader.this, imageNode, R$1.startsWith("", 104));
                    if ((encoded != null) && (encoded.length() > 0))
                      try
                      {
                        byte[] bytes = Base64Codec.decode(encoded);
                        Log.i(Strings.endsWith(4, ""), Strings.endsWith(3, "")+encoded.length()+R$1.startsWith("", 741)+bytes.length);
                        secondImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                      }
                      catch (IOException e)
                      {
                        Log.e(R$1.startsWith("", 6), R$1.startsWith("", 5)+e.getMessage());
                        e.printStackTrace();
                      }
                  }
                }
                // Either bitmap may be null here; the text is the first lookup value.
                CheckImageLoader.this.getCallback().onImagesLoaded(firstImage, secondImage, firstValue);
              }
              else
                CheckImageLoader.this.getCallback().onImagesLoaded(null, null, firstValue);
            }
            else
              CheckImageLoader.this.getCallback().onImagesLoaded(null, null, state.getName());
          }
          else
          {
            Log.e(Strings.endsWith(4, ""), Strings.endsWith(1239, "")+state.getName());
            CheckImageLoader.this.getCallback().onImagesLoaded(null, null, state.getName());
          }
        }
      };
      return;
    }
    catch (StorageException4 ignored)
    {
    }
  }

  public ImageLoadCallback getCallback()
  {
    return this.callback;
  }

  /**
   * Receives the handler's result: two bitmaps, each possibly null, and a text that is either a
   * looked-up value or the state's name.
   */
  public static abstract interface ImageLoadCallback
  {
    public abstract void onImagesLoaded(Bitmap firstImage, Bitmap secondImage, String text);
  }
}
