/*
 * Opens ServiceReviewActivity for one history entry when AnimationHelper invokes this callback
 * after a review click. The entry is passed as JSON text in the "history" extra, and the activity
 * is started from the ProfileActivity reached through the listener's handler.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class ReviewCallback implements Callback {
    private final HistoryReviewClickListener listener;
    private final History history;

    ReviewCallback(HistoryReviewClickListener historyReviewClickListener, History his) {
        this.listener = historyReviewClickListener;
        this.history = his;
    }
    @Override
    public void onComplete() {
        ObjectMapper mapper = JsonMapper.getMapper();
        try {
            // Serialization comes first; if it throws, the exception is printed and the review
            // screen is not opened.
            String historyJson = mapper.writeValueAsString(history);
            Intent intent = new Intent(ProfileActivity.instance, ServiceReviewActivity.class);
            intent.putExtra("history", historyJson);
            listener.outer.activity.startActivity(intent);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
