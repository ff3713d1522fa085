// Stand-in for firebase-jobdispatcher's JobParameters: the job a JobService is asked to run.
package com.firebase.jobdispatcher;

public final class JobParameters {
    private final String tag;

    JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
