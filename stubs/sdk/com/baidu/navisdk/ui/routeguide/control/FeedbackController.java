// Stand-in for the Baidu navigation SDK's feedback form; there is no feedback service to send to.
package com.baidu.navisdk.ui.routeguide.control;

public final class FeedbackController {

    private static FeedbackController instance;

    public static FeedbackController getInstance() {
        if (instance == null) {
            instance = new FeedbackController();
        }
        return instance;
    }

    public void start(int timeout) {
    }
}
