/*
 * Pairs a view-callback interface with a presenter contract whose view must be both a
 * CoreBaseFragment and a ViewCallbacks. The presenter attaches and detaches the view, follows
 * start, stop and destroy, and can take an Observable of Boolean values.
 */
package org.velravia.mobilebanking;

import com.pridalia.coremodule.ui.CoreBaseFragment;

import rx.Observable;

public interface FragmentContracts {

    interface ViewCallbacks {
        void onCancel();
        void showResult(JsonPayload jsonPayload);
        void onComplete();
        void showError();
        void onRetry();
        void showProgress();
        void setEnabled(boolean enabled);
        void hideProgress();
        void setLoading(boolean loading);
    }

    public interface PresenterContract<T extends CoreBaseFragment & ViewCallbacks> {
        void attachView(T view);
        void bindVisibility(Observable<Boolean> subscriber);
        void detachView();
        void onDestroy();
        void onStart();
        void onStop();
    }
}
