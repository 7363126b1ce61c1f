/* Stand-in for the Helpshift in-app support SDK (com.helpshift): conversations and their delegate.
 * There is no support desk behind it, so no conversation opens and no message ever arrives: the
 * unread count is always 0. It keeps the config of the last conversation asked for. */
package com.helpshift.support;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.helpshift.HelpshiftUser;
import com.helpshift.delegate.AuthenticationFailureReason;

import java.io.File;

public class Support {
    private static Delegate delegate;
    /** The config of the last conversation asked for (null before the first). */
    public static ApiConfig lastConversationConfig;

    public static class EnableContactUs {
        public static final int ALWAYS = 0;
        public static final int NEVER = 1;
        public static final int AFTER_MARKING_ANSWER_UNHELPFUL = 2;
    }

    public interface Delegate {
        void didReceiveNotification(int newNotificationCount);

        void newConversationStarted(String newConversationId);

        void userRepliedToConversation(String newMessage);

        void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);

        void sessionBegan();

        void sessionEnded();

        void conversationEnded();

        void displayAttachmentFile(File fileUri);

        void authenticationFailed(HelpshiftUser helpshiftUser, AuthenticationFailureReason reason);
    }

    public static void setDelegate(Delegate delegate) {
        Support.delegate = delegate;
    }

    /** No conversation screen opens: the session begins and ends at once, on the main thread. */
    public static void showConversation(Activity activity, ApiConfig config) {
        lastConversationConfig = config;
        final Delegate current = delegate;
        if (current != null) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(current::sessionBegan);
            main.post(current::sessionEnded);
        }
    }

    /** Posts the unread count to success as a Message whose obj is a Bundle holding int "value". */
    public static void getNotificationCount(Handler success, Handler failure) {
        Bundle bundle = new Bundle();
        bundle.putInt("value", 0);
        Message message = Message.obtain(success);
        message.obj = bundle;
        success.sendMessage(message);
    }
}
