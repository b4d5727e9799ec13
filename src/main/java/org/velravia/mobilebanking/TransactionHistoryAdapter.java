/*
 * Builds the rows of a pinned-section list showing one account's transaction history. rebuildItems
 * lays out two sections. The first is an account header with balance rows, plus loan due amount
 * and date rows for loan accounts. The second is a footer headed by a search header and ending in
 * a load-more row. setTransactions rebuilds that layout and inserts transaction rows, or a single
 * empty-history row, at the last row's index, then drops the final row when no further pages are
 * expected. Each row class inflates its own layout in getView and sends button taps to the
 * TransactionHistoryListener.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nz.co.lorvario.phone.ui.PinnedSectionListBaseAdapter;
import nz.co.lorvario.service.ui.AmountTextField;
import nz.co.lorvario.toolkit.ui.views.FITextView;
import nz.co.lorvario.toolkit.ui.views.FITintedImageView;

public class TransactionHistoryAdapter extends PinnedSectionListBaseAdapter {
    /**
     * isAllowSearch is read while drawing the search header; getMoreTransactionHistory and
     * showSearchPage are called from button clicks inside the rows.
     */
    public interface TransactionHistoryListener {
        Boolean isAllowSearch();
        void getMoreTransactionHistory();
        void loadTransactions(String balanceType);
        void showSearchPage();
    }

    /**
     * Returns the first section's rows with the header row first, because rebuildItems treats
     * element 0 as the section heading. Each account balance becomes a row. For loan accounts, a
     * non-empty due amount and a non-empty due date are each appended as an extra balance row.
     */
    private final ArrayList<Item> buildAccountItems()
    {
        ArrayList<Item> items = new ArrayList<Item>();
        Account2 a = this.account;
        items.add(new AccountHeaderItem(a));
        for (final BalanceInfo balance : a.getBalances()) {
            items.add(new BalanceItem(balance));
        }
        if(a.isLoanAccount()) {
            if(a.getmLoanDueAmount() != null && !a.getmLoanDueAmount().isEmpty()) {
                // A BalanceInfo with a null source, filled in through its setters, so the loan
                // value is drawn by the same BalanceItem layout as real balances.
                BalanceInfo balance = new BalanceInfo(null);
                balance.setBalanceType(context.getResources().getString(R.string.accounts_lblLoanPaymentAmount));
                balance.setDisplayAmount("" + a.getmLoanDueAmount());
                items.add(new BalanceItem(balance));
            }
            if(a.getmLoanDueDate() != null && !a.getmLoanDueDate().isEmpty()) {
                BalanceInfo balance = new BalanceInfo(null);
                balance.setBalanceType(context.getResources().getString(R.string.accounts_lblLoanPaymentDate));
                balance.setDisplayAmount(  a.getmLoanDueDate());
                items.add(new BalanceItem(balance));
            }
        }
        return items;
    }

    /**
     * Returns the footer section's rows. The search header comes first so it becomes the section
     * heading, and the load-more row comes last, where setTransactions expects the list's final
     * row to be. Returns null if NetworkFailureException4 is caught.
     */
    private final ArrayList<Item> buildFooterItems()
    {
        ArrayList<Item> items = null;

        try {
            items = new ArrayList<Item>();

            Item headerItem = new SearchHeaderItem();
            Item moreItem = new LoadMoreItem();

            items.add(headerItem);
            items.add(moreItem);
        }
        catch (NetworkFailureException4 exception) {
            items = null;
        }

        return items;
    }

    /**
     * These public fields are read by the inner row classes whenever they draw, so changing
     * account alters what later getView calls display; the row lists themselves change only
     * through rebuildItems or setTransactions.
     */
    public TransactionHistoryListener listener;
    public Context context;
    public Account2 account;

    public TransactionHistoryAdapter(Context context, TransactionHistoryListener listener, Account2 account)
    {
        super();

        this.listener = listener;
        this.context = context;
        this.account = account;
    }

    /**
     * Replaces every row: it clears the list, rebuilds both fixed sections and then adds the new
     * rows. A null or empty list adds one empty-history row and forces more to false, so the
     * load-more row is removed.
     */
    public void setTransactions(ArrayList<Transaction> transactions, boolean more)
    {
        try {
            this.removeAll();
            this.rebuildItems();

            ArrayList<Item> insertItems = new ArrayList<Item>();

            if (transactions != null && transactions.size() > 0) {
                // The last row is the footer's load-more row. Its section number is copied to each
                // new row, and its listPosition is where numbering starts. Example: with the
                // load-more row at 4 and three transactions, the new rows get 4, 5 and 6, and the
                // load-more row moves to 7.
                Item sectionItem = getItem_2(getCount() - 1);
                int listPosition = sectionItem.listPosition;

                for (Transaction txn : transactions) {
                    TransactionItem item = new TransactionItem(txn);
                    item.sectionPosition = sectionItem.sectionPosition;
                    item.listPosition = listPosition;
                    insertItems.add(item);
                    listPosition++;
                }

                sectionItem.listPosition = listPosition;
            } else {
                Item item = new EmptyHistoryItem();
                Item sectionItem = getItem_2(getCount() - 1);
                item.listPosition = sectionItem.listPosition;
                item.sectionPosition = sectionItem.sectionPosition;
                // Because of the post-increment, the last row keeps the old position L and only
                // then does the empty row's own position move to L + 1.
                sectionItem.listPosition = item.listPosition++;
                insertItems.add(item);
                more = false;
            }
            // The last row's index is passed as the insert position. getCount() is read again
            // afterwards, so removeItem targets whichever row is final after the insert.
            this.addItems(insertItems, getCount() - 1);
            if (!more) {
                this.removeItem(getCount() - 1);
            }
        }
        catch (NetworkFailureException4 exception) {
        }
    }

    /**
     * Lays out both fixed sections. listPosition counts across the whole list, and sectionPosition
     * counts per section. Each section's first row is registered with onSectionAdded as its
     * heading. A section with no rows is skipped without using up a section number. All rows are
     * handed to initializeItems in one call at the end.
     */
    public void rebuildItems()
    {
        try {
            ArrayList<Item> items = new ArrayList<Item>();
            int listPosition = 0;
            int sectionPosition = 0;
            int sectionCount = 2;

            // prepareSections must receive the count before any onSectionAdded call in the loop
            // below.
            this.prepareSections(sectionCount);

            // Index 0 builds the account section and the default branch builds the footer.
            // Example: with two balances, the header and balances take list positions 0 to 2, and
            // the search header and load-more row take 3 and 4.
            for (char i = 0; i < sectionCount; i++) {
                ArrayList<Item> sectionItems;

                switch (i) {
                    case 0:
                        sectionItems = buildAccountItems();
                        break;
                    default:
                        sectionItems = buildFooterItems();
                        break;
                }

                if (sectionItems.size() >= 1) {
                    int j = 0;

                    Item sectionItem = sectionItems.get(j++);
                    sectionItem.sectionPosition = sectionPosition;
                    sectionItem.listPosition = listPosition++;

                    this.onSectionAdded(sectionItem, sectionPosition);

                    for (; j < sectionItems.size(); j++) {
                        Item item = sectionItems.get(j);
                        item.sectionPosition = sectionPosition;
                        item.listPosition = listPosition++;
                    }

                    items.addAll(sectionItems);
                    sectionPosition = sectionPosition + 1;
                }
            }
            this.initializeItems(items);
        }
        catch (NetworkFailureException4 exception) {
        }
    }

    /**
     * A non-selectable row shown instead of transactions; its message depends on whether the
     * account may show statements.
     */
    protected class EmptyHistoryItem extends Item {
        public EmptyHistoryItem() {
            super(0, null);
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {

            LayoutInflater li = LayoutInflater.from(context);
            View view = li.inflate(R.layout.transactions_history_inline_error, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.transactionHistoryErrorTextView);

            if(account.getCanShowStatement() == true)
                textView.setText(R.string.accounts_errNoTransactions);
            else
                textView.setText(R.string.accounts_msgStatementDisabled);

            return view;
        }

        public boolean isEnabled() {
            return false;
        }
    }
    /**
     * The only row whose isEnabled is fixed at true. Its button asks the listener for the next
     * page. getView returns null if NetworkFailureException4 is thrown while building the view.
     */
    protected class LoadMoreItem extends Item {
        public LoadMoreItem() {
            super(0, null);
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {
            try {
                View view = null;

                LayoutInflater li = LayoutInflater.from(context);
                view = li.inflate(R.layout.transactions_more_item, parent, false);

                Button moreTransactionButton = (Button) view.findViewById(R.id.moreTransaction);

                // The next-page label is a format string, filled here with an empty argument.
                moreTransactionButton.setText(String.format(context.getResources().getString(R.string.accounts_btnNextPage), ""));
                moreTransactionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // CacheRuntimeException from the listener is caught, so it does not
                            // escape the click handler.
                            listener.getMoreTransactionHistory();
                        }
                        catch (CacheRuntimeException exception) {
                        }
                    }
                });
                return view;
            }
            catch (NetworkFailureException4 exception) {
            }
            return null;
        }

        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * A non-selectable row showing one BalanceInfo's label and display amount, used for real
     * balances and for the loan rows built above.
     */
    private class BalanceItem extends Item {
        public BalanceItem(BalanceInfo balance) {
            super(0, balance);
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {
            try {
                View view = null;

                LayoutInflater li = LayoutInflater.from(context);
                view = li.inflate(R.layout.transactions_balance_listitem, parent, false);

                BalanceInfo bi = (BalanceInfo) this.object;
                TextView balanceType = (TextView) view.findViewById(R.id.BalanceType);
                balanceType.setText(bi.getBalanceType());
                AmountTextField balanceText = (AmountTextField) view.findViewById(R.id.AccountBalanceText);
                balanceText.setText(bi.getDisplayAmount());

                return view;
            }
            catch (NetworkFailureException4 exception) {
            }
            return null;
        }

        public boolean isEnabled() {
            return false;
        }
    }

    private class AccountHeaderItem extends Item {
        public AccountHeaderItem(Account2 object) {
            super(1, object);
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {
            View view = null;

            LayoutInflater li = LayoutInflater.from(context);

            view = li.inflate(R.layout.transactions_account_header, parent, false);

            Account2 a = (Account2) this.object;

            TextView nameText = (TextView) view.findViewById(R.id.AccountNameText);
            nameText.setText(a.getDisplayAccountName());
            TextView numText = (TextView) view.findViewById(R.id.AccountNumberText);
            numText.setText(a.getDisplayAccountNumber());
            AmountTextField amountText = (AmountTextField) view.findViewById(R.id.AccountBalanceText);
            // The amount is cleared first, so the field stays blank when there is no primary
            // balance or its display amount is null.
            amountText.setText("");

            BalanceInfo balance = a.getPrimaryDisplayBalance();

            if (null != balance) {
                String amount = balance.getDisplayAmount();

                if (null != amount) {
                    amountText.setText(amount);
                }
            }
            return view;
        }

        public boolean isEnabled() {
            return false;
        }
    };

    protected class SearchHeaderItem extends Item {
        public SearchHeaderItem() {
            super(1, null);
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {
            View view = null;

            LayoutInflater li = LayoutInflater.from(context);
            view = li.inflate(R.layout.transactions_history_header, parent, false);

            ImageButton  searchButton = (ImageButton) view.findViewById(R.id.search_button);
            // The search button stays visible only when both the session flag and the listener
            // allow search. Otherwise it is hidden and the title is centred.
            UserSessionState uss = InjectorHolder.getInstanceOrNull(UserSessionState.class);
            boolean transactionSearchEnabled = uss.getEnableTransactionSearch();
            if(transactionSearchEnabled && listener.isAllowSearch())
            {
                //show the search button
            }
            else
            {
                //hide the search button and align the title to the center.
                searchButton.setVisibility(View.GONE);
                FITextView txtTitle = (FITextView) view.findViewById(R.id.transactionHistoryTitle);
                txtTitle.setGravity(Gravity.CENTER);
            }
            // The click handler is attached even when the button is hidden, and NetworkFailure
            // from the listener is caught here.
            searchButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        listener.showSearchPage();
                    }
                    catch (NetworkFailure exception) {
                    }
                }
            });

            return view;
        }

        public boolean isEnabled() {
            return false;
        }
    }

    /**
     * Draws one Transaction. It reuses convertView when that view's tag is a
     * TransactionViewHolder; a view with any other tag, or none, triggers a fresh inflate and a
     * new holder.
     */
    protected class TransactionItem extends Item {
        private TransactionViewHolder holder;
        /**
         * Recomputed on every getView call. A row is enabled only when its transaction has a
         * non-empty check number, so isEnabled reports the state from the last bind.
         */
        private boolean enabled = true;

        public TransactionItem(Transaction object) {
            super(0, object);
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {
            TransactionViewHolder viewHolder = null;
            View tView = convertView;

            if (null != tView) {
                Object t = tView.getTag();
                if (t instanceof TransactionViewHolder) {
                    viewHolder = (TransactionViewHolder) t;
                }
            }

            if (null == viewHolder) {
                LayoutInflater li = LayoutInflater.from(context);
                tView = li.inflate(R.layout.transactions_history_listitem, parent, false);

                viewHolder = new TransactionViewHolder();

                viewHolder.descriptionText = (TextView) tView.findViewById(R.id.TransactionDescription);
                viewHolder.dateText = (TextView) tView.findViewById(R.id.TransactionDate);
                viewHolder.nameText = (TextView) tView.findViewById(R.id.TransactionName);
                viewHolder.amountText = (AmountTextField) tView.findViewById(R.id.TransactionAmountText);
                viewHolder.statusText = (TextView) tView.findViewById(R.id.TransactionStatus);
                viewHolder.chequeImage = (FITintedImageView) tView.findViewById(R.id.TransactionHistoryChequeImage);
                tView.setTag(viewHolder);
            }

            Transaction transaction = (Transaction) this.object;

            String status = transaction.getStatus();

            // The background, visibilities, typefaces and colours are all set on every bind,
            // because a recycled view still carries the previous transaction's settings.
            tView.setBackgroundResource(R.drawable.list_selector);

            if (status != null && status.length() > 0) {
                if (!status.equalsIgnoreCase(R$1.startsWith("", 5))) {
                    status = status.toUpperCase();
                }

                if (status.equalsIgnoreCase(ww.endsWith(44, ""))) {
                    status = context.getResources().getString(R.string.transaction_status_pending);
                }
            }

            viewHolder.statusText.setVisibility(View.GONE);

            if (transaction.getCheckNumber() != null && transaction.getCheckNumber().length() > 0) {
                enabled = true;
                viewHolder.chequeImage.setVisibility(View.VISIBLE);
            } else {
                enabled = false;
                viewHolder.chequeImage.setVisibility(View.GONE);
            }

            String tDesc = transaction.getLongDescription();
            String tName = transaction.getShortDescription();
            String description = "";

            // Uses the long description, falls back to the short one, and uses the no-description
            // resource when both are null or empty.
            if ((tDesc != null && tDesc.length() > 0) || (tName != null && tName.length() > 0)) {
                description = (tDesc != null && tDesc.length() > 0) ? tDesc : tName;
            } else {
                description = context.getResources().getString(R.string.accounts_lblNoDescription);
            }

            viewHolder.descriptionText.setText(description);

            // Pending rows show a fixed pending label instead of a date and italicize every text
            // field. Settled rows reset the fields to the normal style.
            if (transaction.isPending()) {
                viewHolder.dateText.setText(R.string.accounts_lblPending);

                viewHolder.descriptionText.setTypeface(null, Typeface.ITALIC);
                viewHolder.dateText.setTypeface(null, Typeface.ITALIC);
                viewHolder.amountText.setTypeface(null, Typeface.ITALIC);
                viewHolder.nameText.setTypeface(null, Typeface.ITALIC);
                viewHolder.statusText.setTypeface(null, Typeface.ITALIC);
            } else {
                // Uppercase Y and D are lowered because SimpleDateFormat reads D as day-of-year
                // and Y as week year. For example, DD/MM/YYYY becomes dd/MM/yyyy.
                String dateFormatStr =
                        context.getResources().getString(R.string.dateFormatShort).replace('Y', 'y').replace('D', 'd');
                SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatStr);
                Date d = transaction.getProcessDate();
                viewHolder.dateText.setText(dateFormat.format(d));

                viewHolder.descriptionText.setTypeface(null, Typeface.NORMAL);
                viewHolder.dateText.setTypeface(null, Typeface.NORMAL);
                viewHolder.amountText.setTypeface(null, Typeface.NORMAL);
                viewHolder.nameText.setTypeface(null, Typeface.NORMAL);
                viewHolder.statusText.setTypeface(null, Typeface.NORMAL);
            }

            // Negative amounts get the red colour state list, using the theme-aware overload from
            // API 23 (M) on. Zero and positive amounts get the list text style instead.
            if (transaction.getAmount() < 0.0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.amountText
                            .setTextColor(context.getResources().getColorStateList(R.color.text_color_selector_red, context.getTheme()));
                } else {
                    viewHolder.amountText.setTextColor(context.getResources().getColorStateList(R.color.text_color_selector_red));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.amountText.setTextAppearance(R.style.nativeListViewTextStyle);
                } else {
                    viewHolder.amountText.setTextAppearance(context, R.style.nativeListViewTextStyle);
                }
            }

            // Loan accounts leave the name line blank. Other accounts show the short description
            // there, which repeats the description line when there is no long description. tDesc
            // is reused here as a scratch variable.
            if(account.isLoanAccount())
            {
                viewHolder.nameText.setText("");
            }
            else {
                if (tName != null && tName.length() != 0) {
                    tDesc = tName;
                } else {
                    tDesc = "";
                }
                viewHolder.nameText.setText(tDesc);
            }

            // Plus signs in the display amount are replaced with spaces, so "+12.50" shows as "
            // 12.50".
            viewHolder.amountText.setText(transaction.getDisplayAmount().replace('+', ' '));

            return tView;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Holds the row's child views so a recycled view skips findViewById; it is stored as the
         * view's tag.
         */
        public class TransactionViewHolder {
            public TextView dateText;
            public TextView nameText;
            public TextView descriptionText;
            public AmountTextField amountText;
            public TextView statusText;
            public View chequeImage;
        }
    }
}
