/*
 * Immutable logging settings built through the nested builder; only the debug flag is held.
 */
package com.example.applibrary.log.config;

/**
 * Logging settings; nothing is printed unless debug is on.
 */
public class LoggConfiguration {
    private final boolean debug;

    private LoggConfiguration(Buidler buidler) {
        debug = buidler.debug;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * debug defaults to false, so build() without setDebug(true) gives a silent logger.
     */
    public static class Buidler {
        private boolean debug;

        public Buidler setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public LoggConfiguration build() {
            return new LoggConfiguration(this);
        }
    }
}
