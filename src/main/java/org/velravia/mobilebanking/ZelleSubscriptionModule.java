/*
 * Binds two types as singletons and runs three server calls through SoapRequestClient:
 * fetchProfile, fetchOffers and fetchAccounts. Each call shows a loading overlay from BaseLoader,
 * then hands an error handler and a result callback to the client, and both paths hide the overlay
 * first. Errors are posted to the main thread and reported to the listener, wrapped in an
 * ErrorDialog built from the stored context. Results go to the listener directly on whatever
 * thread the client calls back on.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.inject.Inject;
import com.google.inject.Singleton;

public class ZelleSubscriptionModule extends EndpointModule {
  /**
   * Read when an error dialog is built, not when the request starts, so a setContext call while a
   * request is pending changes the context that dialog gets.
   */
  private Context context;

  /**
   * Guice supplies the Context; the endpoint is set on the superclass before the context is
   * stored.
   */
  @Inject
  public ZelleSubscriptionModule(Context context) {
    super.setEndpoint(StringDecoder.endsWith(219, "73:71"));
    this.context = context;
  }

  /**
   * Static accessor, so the anonymous handlers below can reach the field through
   * ZelleSubscriptionModule.this.
   */
  public static Context getContext(ZelleSubscriptionModule zelleSubscriptionListener) {
    return zelleSubscriptionListener.context;
  }

  /**
   * If a bind throws MobileBankingError06, later bindings are skipped and the method returns
   * quietly.
   */
  @Override
  public void configure() {
    try {
      bind(ZelleSubscriptionModule.class).in(Singleton.class);
      bind(ParsedResultRequest.class).in(Singleton.class);
    } catch (MobileBankingError06 h) {
      return;
    }
  }

  /**
   * Calls fetchProfile and forwards all three result strings, unchanged and in order, to the
   * listener's success method.
   */
  public void requestZelleSsoToken(final String sessionID, final ZelleSubscriptionListener listener) {

    try{
      final BaseLoader loader = InjectorHolder.getInstanceOrNull(BaseLoader.class);

      // The loader receives the session id as its message before the overlay is shown.
      loader.setMessage(sessionID);
      loader.showLoadingOverlay();

      // Created on the calling thread but bound to the main looper, so posted error reports run on
      // the UI thread whichever thread the client calls back on.
      final Handler handler = new Handler(Looper.getMainLooper());

      InjectorHolder.getRequiredInstance(SoapRequestClient.class).fetchProfile(
              new ResponseHandler2() {
                @Override
                public void onError(final Exception exception) {
                  try{
                    // Hiding first means the overlay comes down even if the later listener call
                    // throws.
                    loader.hideLoadingOverlay();

                    handler.post(
                            new Runnable() {
                              @Override
                              public void run() {
                                try{
                                  // A MappingRuntimeException from the listener is swallowed
                                  // inside the runnable, so it never reaches the Handler's looper.
                                  listener.handleSubscribeToZelleSSOTokenException(new ErrorDialog(ZelleSubscriptionModule.getContext(ZelleSubscriptionModule.this), exception));
                                } catch (MappingRuntimeException oh) {
                                  return;
                                }
                              }
                            });
                  } catch (MobileBankingError06 h) {
                    return;
                  }
                }
              },
              new SoapRequestClient.ResultCallback() {
                @Override
                public void onResult(String signedToken, String providerFlowSSTSTokenResponse, String zelleToken) {
                  try{
                    loader.hideLoadingOverlay();

                    // Unlike errors, success is reported on the callback's own thread, with no
                    // Handler post.
                    listener.handleSubscribeToZelleSSOTokenSuccess(signedToken, providerFlowSSTSTokenResponse, zelleToken);
                  } catch (MobileBankingError06 h) {
                    return;
                  }
                }
              }
      );

    } catch (MobileBankingError06 h) {
      return;
    }
  }

  /**
   * Replaces the context used for error dialogs, including those of requests already in flight.
   */
  public void setContext(Context context) {
    try {
      this.context = context;
    } catch (MobileBankingError06 h) {
      return;
    }
  }

  /**
   * Calls fetchOffers. On success the middle result string is dropped, so ("n", "Y", "123")
   * reaches the listener as ("n", "123").
   */
  public void acceptZelleTermsAndConditions(final String sessionID, final ZelleTermsCallback callbackListener) {

    try{
      final BaseLoader loader = InjectorHolder.getInstanceOrNull(BaseLoader.class);

      loader.setMessage(sessionID);
      loader.showLoadingOverlay();

      final Handler handler = new Handler(Looper.getMainLooper());

      InjectorHolder.getRequiredInstance(SoapRequestClient.class).fetchOffers(
              new ResponseHandler2() {
                @Override
                public void onError(final Exception exception) {
                  try{
                    loader.hideLoadingOverlay();

                    handler.post(
                            new Runnable() {
                              @Override
                              public void run() {
                                try{
                                  callbackListener.handleSubscribeToAcceptZelleTermsAndConditionsException(new ErrorDialog(ZelleSubscriptionModule.getContext(ZelleSubscriptionModule.this), exception));
                                } catch (AccountException4 oh) {
                                  return;
                                }
                              }
                            });
                  } catch (MobileBankingError06 h) {
                    return;
                  }
                }
              },
              new SoapRequestClient.ResultCallback() {
                @Override
                public void onResult(String zelleNickName, String creditCardFlag, String externalAccountNumber) {
                  try{
                    loader.hideLoadingOverlay();
                    callbackListener.handleSubscribeToAcceptZelleTermsAndConditionsSuccess(zelleNickName, externalAccountNumber);
                  } catch (MobileBankingError06 h) {
                    return;
                  }
                }
              }
      );

    } catch (MobileBankingError06 h) {
      return;
    }
  }

  /**
   * Calls fetchAccounts and, like acceptZelleTermsAndConditions, drops the middle result string,
   * passing only the first and third to the listener.
   */
  public void subscribeToZelleTermsAndConditions(final String sessionID, final ZelleSubscriptionListener listener) {
    try{
      final BaseLoader loader = InjectorHolder.getInstanceOrNull(BaseLoader.class);

      loader.setMessage(sessionID);
      loader.showLoadingOverlay();

      final Handler handler = new Handler(Looper.getMainLooper());

      InjectorHolder.getRequiredInstance(SoapRequestClient.class).fetchAccounts(
              new ResponseHandler2() {
                @Override
                public void onError(final Exception exception) {
                  try{
                    loader.hideLoadingOverlay();

                    handler.post(
                            new Runnable() {
                              @Override
                              public void run() {
                                try{
                                  listener.handleSubscribeToTermsConditionsForZelleException(new ErrorDialog(ZelleSubscriptionModule.getContext(ZelleSubscriptionModule.this), exception));
                                } catch (MobileBankingErrorR vr) {
                                  return;
                                }
                              }
                            });
                  } catch (MobileBankingError06 h) {
                    return;
                  }
                }
              },
              new SoapRequestClient.ResultCallback() {
                @Override
                public void onResult(String termsAndConditionsFlag, String creditCardFlag, String externalAccountNumber) {
                  try{
                    loader.hideLoadingOverlay();

                    listener.handleSubscribeToTermsConditionsForZelleSuccess(termsAndConditionsFlag, externalAccountNumber);
                  } catch (MobileBankingError06 h) {
                    return;
                  }
                }
              }
      );

    } catch (MobileBankingError06 h) {
      return;
    }
  }

}
