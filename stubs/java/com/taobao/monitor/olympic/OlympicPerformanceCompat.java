// Stand-in for Taobao Olympic's OlympicPerformanceCompat (Alibaba APM, not on Maven Central): keeps
// the policy set: which checks are asked for and whether violations are logged.
package com.taobao.monitor.olympic;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class OlympicPerformanceCompat {

    private static Policy policy;

    public static void setPerformancePolicy(Policy value) {
        policy = value;
    }

    public static Policy getPolicy() {
        return policy;
    }

    public static final class Policy {
        public final Set<String> detections;
        public final boolean penaltyLog;

        Policy(Set<String> detections, boolean penaltyLog) {
            this.detections = Collections.unmodifiableSet(detections);
            this.penaltyLog = penaltyLog;
        }

        public static final class Builder {
            private final Set<String> detections = new LinkedHashSet<>();
            private boolean penaltyLog;

            public Builder detectActivityLeaked() {
                detections.add("detectActivityLeaked");
                return this;
            }

            public Builder detectMainThreadBlocked() {
                detections.add("detectMainThreadBlocked");
                return this;
            }

            public Builder detectMultiBindService() {
                detections.add("detectMultiBindService");
                return this;
            }

            public Builder detectMultiRegisterReceiver() {
                detections.add("detectMultiRegisterReceiver");
                return this;
            }

            public Builder detectOverBitmap() {
                detections.add("detectOverBitmap");
                return this;
            }

            public Builder penaltyLog() {
                penaltyLog = true;
                return this;
            }

            public Policy build() {
                return new Policy(new LinkedHashSet<>(detections), penaltyLog);
            }
        }
    }
}
