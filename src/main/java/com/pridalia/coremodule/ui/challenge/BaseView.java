/*
 * Minimal view contract for showing and hiding a loading spinner.
 */
package com.pridalia.coremodule.ui.challenge;

public interface BaseView {

  void showLoadingSpinner();

  void hideLoadingSpinner();

}
