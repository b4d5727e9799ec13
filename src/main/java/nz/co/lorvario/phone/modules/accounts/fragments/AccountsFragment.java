/*
 * Shows the signed-in user's accounts in a list whose rows take no taps, and keeps it in step with
 * the accounts facade. onCreateView builds a row adapter over the accounts list, draws it once,
 * then subscribes. Each success callback refills that same list and redraws it through updateUI.
 * The adapter and empty-text view are set before subscribing, since updateUI needs both as soon as
 * an answer arrives.
 */
package nz.co.lorvario.phone.modules.accounts.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.Account2;
import org.velravia.mobilebanking.AccountSubscriptionListener;
import org.velravia.mobilebanking.AccountsFacade;
import org.velravia.mobilebanking.BalanceInfo;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.R;

/**
 * The native accounts tab: the user's accounts with their names, numbers and primary balances,
 * as the accounts service reports them.
 */
public class AccountsFragment extends FragmentBase implements AccountSubscriptionListener {

    /**
     * Backing list of the adapter. It is cleared and refilled in place, never replaced, because
     * the adapter holds this same list object.
     */
    private final ArrayList<Account2> accounts = new ArrayList<Account2>();
    private ArrayAdapter<Account2> adapter;
    private TextView emptyText;

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(com.pridalia.zelle.R.string.shared_accounts);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.accounts_list_view, container, false);
        emptyText = (TextView) view.findViewById(R.id.accounts_empty);
        // Resource id 0 is passed because getView inflates its own row layout and never uses
        // ArrayAdapter's default text binding.
        adapter = new ArrayAdapter<Account2>(getActivity(), 0, accounts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the list offers one, so every text below is set
                // again and a reused row shows nothing of its old account.
                View row = convertView != null ? convertView : LayoutInflater.from(getContext())
                        .inflate(R.layout.accounts_list_item, parent, false);
                Account2 account = getItem(position);
                ((TextView) row.findViewById(R.id.AccountNameText)).setText(account.getDisplayAccountName());
                ((TextView) row.findViewById(R.id.AccountNumberText)).setText(account.getDisplayAccountNumber());
                // A missing balance, or one with no display amount, gives an empty text rather
                // than null. It is still set so a recycled row loses its old balance.
                BalanceInfo balance = account.getPrimaryDisplayBalance();
                ((TextView) row.findViewById(R.id.AccountBalanceText)).setText(
                        balance != null && balance.getDisplayAmount() != null ? balance.getDisplayAmount() : "");
                return row;
            }

            @Override
            public boolean isEnabled(int position) {
                // Every row reports itself disabled, so rows neither react to taps nor highlight.
                return false;
            }
        };
        ((ListView) view.findViewById(R.id.accounts_list)).setAdapter(adapter);
        // Runs before subscribing, so the empty message shows until the first answer arrives.
        updateUI();

        AccountsFacade accountsFacade = InjectorHolder.getRequiredInstance(AccountsFacade.class);
        // Answers come back through handleSubscribeToAccountSuccess and
        // handleSubscribeToAccountException on this fragment.
        accountsFacade.subscribeToAccounts(false, this);
        return view;
    }

    private void updateUI() {
        adapter.notifyDataSetChanged();
        // GONE rather than INVISIBLE, so the hidden message takes no space above the list.
        emptyText.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleSubscribeToAccountSuccess(Map<String, Account2> accountMap) {
        // Clearing first means a null map leaves an empty list with the message shown. A map of 3
        // accounts gives 3 rows in the map's iteration order, and the message is hidden.
        accounts.clear();
        if (accountMap != null) {
            accounts.addAll(accountMap.values());
        }
        updateUI();
    }

    @Override
    public boolean handleSubscribeToAccountException(ProfileData error) {
        return false;
    }
}
