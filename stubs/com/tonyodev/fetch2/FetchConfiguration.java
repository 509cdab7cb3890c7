package com.tonyodev.fetch2;

import android.content.Context;

/** Stand-in for fetch2's configuration: namespace, parallel downloads, slices, progress pace. */
public class FetchConfiguration {
    public final Context context;
    public final String namespace;
    public final int concurrentLimit;
    public final int sliceCount;
    public final long progressReportingIntervalMillis;

    private FetchConfiguration(Builder builder) {
        context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        namespace = builder.namespace;
        concurrentLimit = builder.concurrentLimit;
        sliceCount = builder.sliceCount;
        progressReportingIntervalMillis = builder.progressInterval;
    }

    public static class Builder {
        private final Context context;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private int sliceCount = 2;
        private long progressInterval = 2000;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            // A limit below 1 is raised to 1 here, whereas fetch2 itself throws on a negative
            // limit.
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            this.progressInterval = millis;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
