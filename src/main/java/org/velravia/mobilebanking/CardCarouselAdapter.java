/*
 * Supplies the pages of a card carousel: one page per card, or a single placeholder page when the
 * card list is empty. Card pages are inflated once and cached in cardViews by each card's
 * reference id, so createItemView, findViewAt, getItemPosition and destroyItem all find views
 * through that map. createCardView reads cardImages, so updateCards must have supplied them before
 * any card page is built. updateCards also drops cached views whose card is gone and rebinds the
 * rest, and finishUpdate makes new pages visible.
 */
package org.velravia.mobilebanking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.makeramen.RoundedImageView;
import com.nineoldandroids.view.ViewHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CardCarouselAdapter
  extends AbstractCarouselAdapter {
  private final String                        TAG = R$1.startsWith("", 0x5);
  private final Context                       context;
  private final LayoutInflater                inflater;
  /**
   * Cache of inflated card pages by card reference id; createCardView adds entries, while
   * destroyItem and updateCards remove them.
   */
  private final Map<String, View>             cardViews;
  private       CardCarouselListener          listener = null;
  /**
   * Index of the selected page, changed only by onPageSelected; after updateCards it can point
   * past the end of a shorter list.
   */
  private       int                           currentPosition = 0;
  private       List<CardDetails2>            cards;
  /**
   * Front image and bank logo shared by every card page; null until updateCards sets it.
   */
  private       CardImageData                 cardImages;
  /**
   * Placeholder page, inflated once on demand by createItemView and reused while the list stays
   * empty; it is never put in cardViews.
   */
  private       View                          noCardsView;

  public CardCarouselAdapter(Context context, List<CardDetails2> cards) {
    this.cardViews = new HashMap<String, View>();
    this.inflater = (LayoutInflater) context.getSystemService(R$1.startsWith("", 0x79));
    this.cards = cards;
    this.context = context;
  }

  private final void setContentDescriptionText(View view, String stringToSpeak) {
    if (view != null) {
      view.setContentDescription(stringToSpeak);
    }
  }

  /**
   * Fills a card page from one card and styles it by the card's blocked flag: blocked cards get
   * the blocked text colour, a visible blocked container and the blocked background, while other
   * cards get the normal colour and no background. Both createCardView and updateCards call it, so
   * a reused view always shows the current card data.
   */
  private final void bindCard(View view, CardDetails2 card) {
    TextView cardHolder = (TextView) view.findViewById(com.pridalia.cardcontrols.R.id.card_holder_name);
    cardHolder.setText(card.getCardHolder());
    TextView maskedCardNumber = (TextView) view.findViewById(com.pridalia.cardcontrols.R.id.masked_card_number);
    maskedCardNumber.setText(card.getDisplayCardNumber());
    boolean isBlocked = card.getCardSettings().isBlocked();
    int textColor = view.getResources().getColor(isBlocked ? com.pridalia.cardcontrols.R.color.card_control_carousel_blocked_card_text_color : com.pridalia.cardcontrols.R.color.card_control_carousel_card_text_color);
    cardHolder.setTextColor(textColor);
    maskedCardNumber.setTextColor(textColor);
    view.findViewById(com.pridalia.cardcontrols.R.id.blocked_card_container).setVisibility(isBlocked ? View.VISIBLE : View.GONE);

    // Before Jelly Bean only setBackgroundDrawable is available; both branches set the same
    // drawable, or null.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
      Drawable background = isBlocked ? view.getResources().getDrawable(com.pridalia.cardcontrols.R.drawable.card_control_carousel_text_box_background_blocked) : null;
      //noinspection deprecation
      view.findViewById(com.pridalia.cardcontrols.R.id.card_content).setBackgroundDrawable(background);
    }
    else
      view.findViewById(com.pridalia.cardcontrols.R.id.card_content).setBackground(isBlocked ? view.getResources().getDrawable(com.pridalia.cardcontrols.R.drawable.card_control_carousel_text_box_background_blocked) : null);
  }

  @SuppressLint("InflateParams")
  private final View createCardView(int index) {
    View view = null;

    try {
      CardDetails2 card = this.cards.get(index);
      view = this.cardViews.get(card.getReferenceId());

      if (view == null) {
        view = this.inflater.inflate(com.pridalia.cardcontrols.R.layout.card_control_carousel_item, null);
        this.cardViews.put(card.getReferenceId(), view);
        RoundedImageView bankImage = (RoundedImageView) view.findViewById(com.pridalia.cardcontrols.R.id.bank_image);
        ImageView bankLogo = (ImageView) view.findViewById(com.pridalia.cardcontrols.R.id.bank_logo);
        bankImage.setImageDrawable(new BitmapDrawable(this.context.getResources(), this.cardImages.getCardFrontImage()));
        bankLogo.setImageDrawable(new BitmapDrawable(this.context.getResources(), this.cardImages.getCardBankLogo()));
        final int maxLogoHeight = 25;
        // Scales the logo width so its height fits 25: a 100 x 50 logo gives 100 * 25 / 50 = 50,
        // while a logo shorter than 25 keeps its own width. The result is then read as dp.
        int logoWidthDp = maxLogoHeight <= this.cardImages.getCardBankLogo().getHeight() ? this.cardImages.getCardBankLogo().getWidth() * maxLogoHeight / this.cardImages.getCardBankLogo().getHeight() : this.cardImages.getCardBankLogo().getWidth();
        bankLogo.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, logoWidthDp, this.context.getResources().getDisplayMetrics());
        // New pages start fully transparent; finishUpdate later raises every cached view still at
        // alpha 0 to 1.
        ViewHelper.setAlpha(view, 0);
      }

      bindCard(view, card);
    }
    catch (DepositServiceException exp) {
      view = null;
    }

    return view;
  }

  public CardDetails2 getCurrentCard() {
    CardDetails2 card = null;

    try {
      // Because currentPosition can outlast a shorter list, an out-of-range index yields null
      // instead of an exception.
      card = this.currentPosition < this.cards.size() ? this.cards.get(this.currentPosition) : null;
    }
    catch (DepositServiceException exp) {
    }

    return card;
  }

  @Override
  public View findViewAt(int index) {
    View view = null;

    try {
      // Index 0 of an empty list maps to the placeholder page; any other index outside the list,
      // or a card whose view is not cached yet, gives null.
      if (this.cards.size() == 0 && index == 0)
        view = this.noCardsView;
      else if (index >= 0 && index < this.cards.size()) {
        CardDetails2 card = this.cards.get(index);
        view = this.cardViews.get(card.getReferenceId());
      }
    }
    catch (DepositServiceException exp) {
    }

    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    try {
      super.destroyItem(container, position, object);
      // Removes at most one cache entry, the one whose view is the destroyed object by identity,
      // so a later request inflates a fresh view.
      Iterator<Map.Entry<String, View>> iterator = this.cardViews.entrySet().iterator();

      while (iterator.hasNext())
        if (iterator.next().getValue() == object) {
          iterator.remove();
          break;
        }
    }
    catch (DepositServiceException exp) {
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    try {
      super.finishUpdate(container);

      for (View view: this.cardViews.values())
        if (ViewHelper.getAlpha(view) == 0)
          this.setViewAlpha(view, 1);
    }
    catch (DepositServiceException exp) {
    }
  }

  @Override
  @SuppressLint("InflateParams")
  public View createItemView(int index) {
    View view;

    // An empty list always yields the placeholder page whatever the index; otherwise the result
    // can be null if createCardView fails.
    if (this.cards.isEmpty()) {
      if (this.noCardsView == null)
        this.noCardsView = this.inflater.inflate(com.pridalia.cardcontrols.R.layout.card_control_carousel_no_cards_item, null);
      view = this.noCardsView;
    }
    else
      view = createCardView(index);

    // Only the page at the current position gets a content description here; onPageSelected moves
    // it when the selection changes.
    if (index == this.currentPosition)
      setContentDescriptionText(view, R$1.startsWith("", 0x4));

    return view;
  }

  @Override
  public int getCount() {
    int size = 0;

    try {
      // An empty list still counts one page so the placeholder can show: 0 cards give 1, 3 cards
      // give 3.
      size = this.cards.isEmpty() ? 1 : this.cards.size();
    }
    catch (DepositServiceException exp) {
    }

    return size;
  }

  @Override
  public int getItemPosition(Object object) {
    // Finds the cache entry holding this view by identity, then the index of the card with that
    // reference id in the current list. A view not in the cache, such as the placeholder, or one
    // whose card is no longer listed, reports POSITION_NONE.
    int position = POSITION_NONE;

    for (Map.Entry<String, View> entry: this.cardViews.entrySet())
      if (entry.getValue() == object) {
        int count = 0;

        for (CardDetails2 card: this.cards)
          if (card.getReferenceId().equals(entry.getKey())) {
            position = count;
            break;
          }
        else
          ++count;
        break;
      }

    return position;
  }

  public void setListener(CardCarouselListener listener) {
    try {
      this.listener = listener;
    }
    catch (DepositServiceException exp) {
    }
  }

  public CardCarouselListener getListener() {
    return this.listener;
  }

  @Override
  public void onPageSelected(int position) {
    try {
      super.onPageSelected(position);
      // Clears the description on the old page before setting it on the new one, so only one page
      // carries it. The listener is then told whether cards exist, so setListener must be called
      // first.
      setContentDescriptionText(findViewAt(this.currentPosition), "");
      this.currentPosition = position;
      setContentDescriptionText(findViewAt(this.currentPosition), StringDecoder.endsWith(83, ""));

      if (this.cards.isEmpty())
        getListener().onNoCards();
      else
        getListener().onCardsAvailable();
    }
    catch (DepositServiceException exp) {
    }
  }

  /**
   * Replaces the list and images, then checks the cache against a map of the new cards by
   * reference id: views of cards that are gone are dropped and the rest are rebound in place
   * before notifyDataSetChanged. With duplicate reference ids, the later card in the list wins.
   */
  public void updateCards(List<CardDetails2> cards, CardImageData cardImages) {
    try {
      this.cards = cards;
      this.cardImages = cardImages;
      Map<String, CardDetails2> tmpMap = new HashMap<String, CardDetails2>(cards.size());

      for (CardDetails2 card: cards)
        tmpMap.put(card.getReferenceId(), card);

      Iterator<Map.Entry<String, View>> iterator = this.cardViews.entrySet().iterator();

      while (iterator.hasNext()) {
        Map.Entry<String, View> entry = iterator.next();
        CardDetails2 tmpCard = tmpMap.get(entry.getKey());

        if (tmpCard == null)
          iterator.remove();
        else
          bindCard(entry.getValue(), tmpCard);
      }

      notifyDataSetChanged();
    }
    catch (DepositServiceException exp) {
    }
  }

  /**
   * Told after each page selection whether the card list is empty or not.
   */
  public interface CardCarouselListener {
    void onNoCards();
    void onCardsAvailable();
  }
}
