/*
 * Tap handler for an active card that opens PromotionShareActivity with the card's share page,
 * share texts, share value and uuid, plus the store position when one is set.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.PromotionShareActivity;

class CardShareClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    private final int position;

    CardShareClickListener(CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PromotionShareActivity.class);
        // The page address is the card URL with its uuid added as a query: a url ending in /card
        // with uuid abc gives /card?uuid=abc.
        intent.putExtra("homepage", adapter.cards.get(position).getUrl() + "?uuid=" + adapter.cards.get(position).getUuid());
        intent.putExtra("name", adapter.cards.get(position).getShareTitle());
        intent.putExtra("content", adapter.cards.get(position).getShareContent());
        intent.putExtra("share", adapter.cards.get(position).getShare());
        intent.putExtra("cardUuid", adapter.cards.get(position).getUuid());
        // Coordinates are passed only when both are nonzero; a store at latitude or longitude
        // exactly 0 sends neither.
        if (adapter.cards.get(position).getStoreLatitude() != 0.00000
                && adapter.cards.get(position).getStoreLongitude() != 0.00000) {
            intent.putExtra("latitude", adapter.cards.get(position).getStoreLatitude());
            intent.putExtra("longitude", adapter.cards.get(position).getStoreLongitude());
        }
        adapter.activity.startActivity(intent);
    }
}
