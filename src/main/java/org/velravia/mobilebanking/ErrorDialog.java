/*
 * Fills error-prompt fields from an exception, choosing a branch by its runtime type. Service
 * exceptions take their message from the injected ErrorPromptResolver, which is looked up by code,
 * reason and detail and falls back to its default prompt. No-connection, XML-result and all other
 * exceptions use fixed string resources and turn on the error code display.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import nz.co.lorvario.service.R;

/**
 *
 * Fills in error title, message and code from an exception.
 *
 */
public class ErrorDialog extends ProfileData {

  public ErrorDialog(Context context, Exception e) {
    // A generic title is set first. The service and XML-result branches overwrite it, and the
    // other two branches keep it.
    setTitle(context.getString(R.string.shared_dialogGenericErrorTitle));

    if (e instanceof ServiceException9) {
      ServiceException9 serviceException = (ServiceException9) e;

      setDetail(serviceException.getDetail());

      JsonPayload error = InjectorHolder.getRequiredInstance(ErrorPromptResolver.class)
          .getPrompt(serviceException.getCode(), serviceException.getReason(),
              serviceException.getDetail());
      // No prompt matched the code, reason and detail, so the resolver's default is tried. If that
      // is null too, only the title and detail get set.
      if (error == null) {
        error = InjectorHolder.getRequiredInstance(ErrorPromptResolver.class).getDefaultPrompt();
      }

      setTitle(context.getString(R.string.shared_dialogErrorTitle));
      if (error != null) {
        setMessage(error.getMessage());
      }

    } else if (e instanceof NoConnectionException){
      // No network connection
      setMessage(context.getString(R.string.shared_noNetworkConnection));
      setErrorCode(StringDecoder.endsWith(2, ""));
      setShowErrorCode(true);

    } else if (e instanceof XmlResultException){
      setTitle(context.getString(R.string.shared_serverDowntimeErrorTitle));
      setResultText(((XmlResultException)e).getResultText());

      setMessage(context.getString(R.string.shared_serverDowntimeErrorMessage));
      setErrorCode(StringDecoder.endsWith(6, ""));
      setShowErrorCode(true);

    } else {
      // Any other exception
      setMessage(context.getString(R.string.shared_errSystemGeneral));
      setErrorCode(StringDecoder.endsWith(357, ""));
      setShowErrorCode(true);
    }
  }
}
