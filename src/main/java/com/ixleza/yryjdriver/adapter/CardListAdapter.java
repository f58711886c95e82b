/*
 * List adapter that shows the account's wallet cards, styling each row by card category and wiring
 * its taps. Rows are inflated from item_wash_car_card and reuse the CardHolder stored in the
 * view's tag. An expired card opens a refund dialog on tap, an active one opens
 * PromotionShareActivity, and every card opens a refund dialog on long press. The confirm buttons
 * of those dialogs send their DELETE replies to refundHandler, a RefundResultHandler that shows
 * the server's answer and refreshes the activity.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.activity.AccountActivity;
import com.ixleza.yryjdriver.entity.Card;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.List;

public class CardListAdapter extends BaseAdapter {
    private BitmapUtils imageLoader;                    //图片加载处理器
    private LayoutInflater inflater;
    /**
     * Scratch field reassigned on every getView call.
     */
    private CardHolder holder = null;
    /**
     * Owner activity, used by the click listeners for dialogs, intents and refresh.
     */
    AccountActivity activity = null;
    /**
     * Cards in display order; listeners look cards up here by the row position captured when the
     * row was bound.
     */
    List<Card> cards;
    /**
     * Assigned in getView, so it stays null until the first row is bound; both refund confirm
     * listeners send their replies here.
     */
    ToastHandler refundHandler;

    public CardListAdapter(AccountActivity activity, List<Card> cards) {
        this.inflater = LayoutInflater.from(activity);
        this.cards = cards;
        this.activity = activity;
        imageLoader = new BitmapUtils(activity);
        // With memory caching on, a logo already loaded can be shown again from memory when its
        // row scrolls back.
        imageLoader.configMemoryCacheEnabled(true);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (null != cards) ? cards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on each call; on a recycled row it is replaced by the one kept in
        // the tag.
        holder = new CardHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wash_car_card, null);
            holder.cardLayout = (LinearLayout) convertView.findViewById(R.id.item_wash_car_card_bg);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_wash_car_card_title);
            holder.contentText = (TextView) convertView.findViewById(R.id.item_wash_car_card_content);
            holder.footnoteText = (TextView) convertView.findViewById(R.id.item_wash_car_card_footnote);
            holder.labelText = (TextView) convertView.findViewById(R.id.item_wash_car_card_label);
            holder.propertyText = (TextView) convertView.findViewById(R.id.item_wash_car_card_property);
            holder.promotionLogo = (ImageView) convertView.findViewById(R.id.item_wash_car_card_promotionlogo);
            holder.cardLogo = (ImageView) convertView.findViewById(R.id.item_wash_car_card_cardlogo);
            holder.overdueIcon = (ImageView) convertView.findViewById(R.id.item_wash_car_card_overdue);
            convertView.setTag(holder);
        } else {
            holder = (CardHolder) convertView.getTag();
        }
        Card card = cards.get(position);
        // Categories are matched exactly; a card of any other category keeps whatever colours the
        // recycled row last had, or the layout's own on a fresh row.
        if (card.getCategory().equals("NORMAL")) {
            //普通卡片
            holder.cardLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_blue_border_r));
            holder.labelText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_label_bg_blue));
            holder.contentText.setTextColor(0xFF00A1FF);
            holder.propertyText.setTextColor(0xFF00A1FF);
        }
        if (card.getCategory().equals("SILVER")) {
            //银卡
            holder.cardLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_silvery_border_r));
            holder.labelText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_label_bg_silvery));
            holder.contentText.setTextColor(0xFFBCBBA9);
            holder.propertyText.setTextColor(0xFFBCBBA9);
        }
        if (card.getCategory().equals("GOLDEN")) {
            //金卡
            holder.cardLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_gold_border_r));
            holder.labelText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_label_bg_gold));
            holder.contentText.setTextColor(0xFFD5A641);
            holder.propertyText.setTextColor(0xFFD5A641);
        }
        holder.titleText.setText(card.getTitle());
        holder.contentText.setText(card.getContent());
        holder.footnoteText.setText(card.getFootnote());
        holder.labelText.setText(card.getLabel());
        holder.propertyText.setText(card.getProperty());
        imageLoader.display(holder.promotionLogo, card.getPromotionLogo());
        imageLoader.display(holder.cardLogo, card.getCardLogo());
        if (card.isExpired()) {
            //过期
            // Shown again, since a recycled row may come from an active card.
            holder.overdueIcon.setVisibility(View.VISIBLE);
            // Expired cards go straight to the refund dialog on a tap.
            holder.cardLayout.setOnClickListener(new RefundClickListener(this, position));
        } else {
            // The overdue icon is shown for expired cards and hidden for active ones.
            holder.overdueIcon.setVisibility(View.GONE);
            holder.cardLayout.setOnClickListener(new CardShareClickListener(this, position));
        }
        // A new result handler replaces the old one on every bind, so a refund reply goes to
        // whichever handler exists when the confirm button is pressed.
        refundHandler = new RefundResultHandler(this, activity);
        // The long press applies to every card, expired or not.
        holder.cardLayout.setOnLongClickListener(new CardRefundLongClickListener(this, position));
        return convertView;
    }
}
