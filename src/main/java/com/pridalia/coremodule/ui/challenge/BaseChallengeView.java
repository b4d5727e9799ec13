package com.pridalia.coremodule.ui.challenge;

public interface BaseChallengeView<T> extends BaseView {

  /**
   * Updates the challenge question visible on the screen
   */
  void updateQuestion(String question);

  /**
   * Handles the generic exceptions thrown when performing some action
   */
  void handleException();

  /**
   * Shows the result screen
   */
  void showResultScreen(T data);
}
