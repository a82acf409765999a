// Stand-in for Taobao Olympic's OlympicVmCompat (Alibaba APM, not on Maven Central): keeps
// the policy set: which checks are asked for and whether violations are logged.
package com.taobao.monitor.olympic;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class OlympicVmCompat {

    private static Policy policy;

    public static void setPolicy(Policy value) {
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

            public Builder detectNonSdkApiUsage() {
                detections.add("detectNonSdkApiUsage");
                return this;
            }

            public Builder detectContentUriWithoutPermission() {
                detections.add("detectContentUriWithoutPermission");
                return this;
            }

            public Builder detectLeakedClosableObjects() {
                detections.add("detectLeakedClosableObjects");
                return this;
            }

            public Builder detectLeakedRegistrationObjects() {
                detections.add("detectLeakedRegistrationObjects");
                return this;
            }

            public Builder detectLeakedSqlLiteObjects() {
                detections.add("detectLeakedSqlLiteObjects");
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
