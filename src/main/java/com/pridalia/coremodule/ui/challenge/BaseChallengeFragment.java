/*
 * Base screen for answering a challenge question, built from a question label, an answer field and
 * a continue button, with every decision handed to the presenter. setChallengePresenter must run
 * before onCreateView, because onCreateView ends by calling presenter.onCreateView and every
 * listener calls the presenter. Each edit is forwarded to presenter.challengeAnswerFieldChanged,
 * and the presenter replies through changeContinueButtonStatus. Submitting by keyboard or button
 * first runs isValidInput and only then calls the subclass's answerChallengeQuestion. Error
 * dialogs route their dismissal through the presenter back to handleErrorPositiveButtonClicked.
 */
package com.pridalia.coremodule.ui.challenge;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pridalia.coremodule.R;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.pridalia.coremodule.ui.ModuleContainerUtil;

import nz.co.lorvario.toolkit.ui.LoadingOverlay;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ErrorScreenNavigator;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.JsonPayload;
import org.velravia.mobilebanking.LoginConfiguration;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.Strings;

public abstract class BaseChallengeFragment<T> extends MobilitiFragment implements BaseChallengeContract.View<T> {

  /**
   * Must be non-null before onCreateView runs; a NullPointerException there is not caught, since
   * the handlers here catch only BaseChallengeFragmentException.
   */
  public BaseChallengeContract.Presenter presenter;
  public EditText answerInput;
  private Button continueButton;
  public TextView questionText;
  public TextInputLayout answerLayout;

  public static final String challengeTag = "challenge";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.challenge_layout, container, false);

    answerLayout = (TextInputLayout) rootView.findViewById(R.id.AnswerLayout);
    answerInput = (EditText) rootView.findViewById(R.id.AnswerTextBox);
    questionText = (TextView) rootView.findViewById(R.id.QuestionText);

    answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean focused) {
        // Re-validate input when text box focus is lost
        if (!focused) {
          // The result is ignored; the call is made so that the error on answerLayout is set or
          // cleared.
          isValidInput();
        }
      }
    });

    answerInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent enterKeyEvent) {
        // Matches the IME Go action or a hardware Enter key; enterKeyEvent is null for IME
        // actions, hence the check before reading its key code.
        if (actionId == EditorInfo.IME_ACTION_GO || (enterKeyEvent != null && enterKeyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          if (isValidInput()) {
            answerChallengeQuestion();
          } else {
            ActivityUtils.hideKeyboard(getActivity());
          }

          return true;
        }
        return false;
      }
    });

    continueButton = (Button) rootView.findViewById(R.id.AnswerButton);
    // Starts disabled and is enabled only through changeContinueButtonStatus, which
    // BaseChallengePresenter calls with true once the text is non-empty.
    continueButton.setEnabled(false);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Validated again because an enabled button only means the text is non-empty; an answer
        // failing the presenter's pattern check returns INVALID here and is not submitted.
        if (isValidInput()) {
          answerChallengeQuestion();
        }
      }
    });

    answerInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        try {
          // Runs after every edit, including this class's own setText("") calls, so clearing the
          // field also makes the presenter disable the continue button.
          presenter.challengeAnswerFieldChanged(editable.toString());
        } catch (BaseChallengeFragmentException ex) {

        }
      }
    });

    LoginConfiguration loginConfiguration = InjectorHolder.getRequiredInstance(LoginConfiguration.class);
    if (loginConfiguration.checkFlag(Strings.endsWith(12, ""))) {
      // Change to PASSWORD INPUT TYPE allowing dots to be displayed if configured
      answerInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      // The password variation switches the field to a monospace font, so the default typeface is
      // set back.
      answerInput.setTypeface(Typeface.DEFAULT);
    }

    // Called after the views are bound, because the presenter replies with updateQuestion, which
    // writes to answerInput and questionText.
    presenter.onCreateView();

    return rootView;
  }

  public void setChallengePresenter(BaseChallengeContract.Presenter presenter) {
    try {
      this.presenter = presenter;
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  /**
   * Returns false for EMPTY, for INVALID or when BaseChallengeFragmentException is caught, and
   * true for VALID or any other result; each listed case also sets or clears the error under the
   * field.
   */
  private boolean isValidInput() {
    boolean isValidInput = true;
    try {
      BaseChallengeContract.Presenter.ChallengeAnswerValidationResult  validationResult = presenter.validateChallengeAnswer(answerInput.getText().toString());
      switch (validationResult) {
        case VALID:
          answerLayout.setError(null);
          break;
        case EMPTY:
          isValidInput = false;
          answerLayout.setError(getResources().getString(R.string.login_errNoAnswer));
          break;
        case INVALID:
          isValidInput = false;
          answerLayout.setError(getResources().getString(R.string.shared_errInvalidMFAText));
          break;
        default:
          break;
      }
    } catch (BaseChallengeFragmentException ex) {
      isValidInput = false;
    }
    return isValidInput;
  }

  /*
  * This method performs the logic for answering a challenge question.
  */
  public abstract void answerChallengeQuestion();

  @Override
  public void onStart() {
    try {
      super.onStart();
      // Each start resets the field through onStartFromBackground, so an answer or error from
      // before the stop is not kept.
      onStartFromBackground();
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public void onStartFromBackground() {
    try {
      answerLayout.setError(null);
      // Clearing the text fires the TextWatcher with an empty string, which with
      // BaseChallengePresenter disables the continue button.
      answerInput.setText("");
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public void onStop() {
    try {
      super.onStop();
      ActivityUtils.hideKeyboard(getActivity());
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public void handleException() {
    try {
      // BaseChallengePresenter calls this before handling any HTTP error status, so the old answer
      // is gone before a new question or dialog appears.
      answerInput.setText("");
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public void changeContinueButtonStatus(boolean isEnabled) {
    try {
      continueButton.setEnabled(isEnabled);
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public void updateQuestion(String question) {
    try {
      // Cleared first so the answer to the previous question is not carried over to the new one.
      answerInput.setText("");
      questionText.setText(question);
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public String getTitle(FragmentActivity activity) {
    try {
      return activity.getString(R.string.login_titleChallengeXR);
    } catch (BaseChallengeFragmentException ex) {

    }
    return null;
  }

  @Override
  public void showLoadingSpinner() {
    try {
      InjectorHolder.getRequiredInstance(LoadingOverlay.class).showLoading(getActivity(), getString(R.string.shared_msgCheckingMFA));
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public void hideLoadingSpinner() {
    try {
      InjectorHolder.getRequiredInstance(LoadingOverlay.class).hideLoading(getActivity(), null);
    } catch (BaseChallengeFragmentException ex) {

    }
  }

  @Override
  public void showError(JsonPayload payload) {
    ErrorScreenNavigator navigator = InjectorHolder.getRequiredInstance(ErrorScreenNavigator.class);
    if(navigator != null) {
      // The status is preferred when non-empty; for example, an empty status with the message
      // "Timeout" shows "Timeout".
      navigator.showErrorScreen(getActivity(), payload.getType(), TextUtils.isEmpty(payload.getStatus()) ? payload.getMessage() : payload.getStatus());
    }
  }

  @Override
  public void showError(final JsonPayload payload, boolean logoutOnDismiss, boolean stayOnChallenge) {
    // Copied into final locals so the anonymous click listener can capture them.
    final boolean logoutUser = logoutOnDismiss;
    final boolean goToTop = stayOnChallenge;
    InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(
      getContext(),
        payload.getType(),
        TextUtils.isEmpty(payload.getStatus()) ? payload.getMessage() : payload.getStatus(),
        getString(R.string.shared_btnOk),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            try {
              // logoutOnDismiss takes precedence and logs out whatever stayOnChallenge is.
              // Otherwise stayOnChallenge false calls presenter.onErrorPositiveButtonClicked,
              // which in BaseChallengePresenter leads to handleErrorPositiveButtonClicked and
              // clears the back stack. stayOnChallenge true only closes the dialog.
              if (logoutUser) {
                InjectorHolder.getRequiredInstance(LoginController.class).logoutUser(false);
              } else if (!goToTop) {
                presenter.onErrorPositiveButtonClicked();
              }
            } catch (BaseChallengeFragmentException ex) {

            }
          }
    });
  }

  @Override
  public void handleErrorPositiveButtonClicked() {
    try {
      ModuleContainerUtil.getModuleContainer(this).clearBackStack(false);
    } catch (BaseChallengeFragmentException ex) {

    }
  }
}
