/*
 * Writes log records to the Android log. Each message gets the "Bento::" prefix and, when a
 * throwable is given, its stack trace. Tags are cut to 23 characters, and long messages are split
 * into 1024-character pieces.
 */
package com.quadafen.android.bento.logging;

import android.util.Log;

import com.quadafen.log.LogHandler;

public class LogHandlerImpl extends LogHandler.DummyLogHandler{
    private static int LOG_TAG_MAX_LEN = 23; // android specific, see the log api
    private static int LOG_MESSAGE_MAX_LEN = 1024; // android specific, see the log api

    @Override
    public void log(int prio, String tag, String msg, Throwable err) {
        // A record with a null tag or message is dropped entirely, even when it carries a
        // throwable.
        if (tag == null || msg == null) return;

        msg = "Bento::" + msg;
        if (err != null) {
            msg += "\n" + Log.getStackTraceString(err);
        }

        final int msgLen = msg.length();

        if (tag.length() > LOG_TAG_MAX_LEN) {
            tag = tag.substring(0, LOG_TAG_MAX_LEN);
        }

        if (msgLen < LOG_MESSAGE_MAX_LEN) {
            Log.println(prio, tag, msg);
        } else {
            // For example, a 2500-character message prints as ranges 0-1024, 1024-2048 and
            // 2048-2500. A message of exactly 1024 characters also comes here and prints as one
            // piece.
            for (int start = 0; start < msgLen; start += LOG_MESSAGE_MAX_LEN) {
                int end = Math.min(start + LOG_MESSAGE_MAX_LEN, msgLen);
                Log.println(prio, tag, msg.substring(start, end));
            }
        }
    }

}
