// Stand-in for Appodeal's consent manager (see ConsentManager).
package com.explorestack.consent.exception;

public class ConsentManagerException extends Exception {
}
