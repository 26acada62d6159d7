// Stand-in for Appodeal's consent manager (see ConsentManager): the user's consent, unknown until answered.
package com.explorestack.consent;

public class Consent {
    public enum Status { UNKNOWN, PERSONALIZED }

    public enum ShouldShow { TRUE, FALSE }

    /**
     * Always UNKNOWN here; the real consent takes the status the user answered.
     */
    private final Status status = Status.UNKNOWN;

    public Status getStatus() {
        return status;
    }
}
