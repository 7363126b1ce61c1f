package com.quadafen.log;

/**
 * Receives PLog's messages. The throwable may be null.
 */
public interface LogHandler {
    void log(int level, String tag, String msg, Throwable t);

    /**
     * Drops everything; extend it to handle only what you need.
     */
    public static class DummyLogHandler implements LogHandler {
        @Override
        public void log(int level, String tag, String msg, Throwable t) {
        }
    }
}
