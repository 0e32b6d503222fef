/*
 * Immutable holder exposing the referrer details as a public final field; only package code can
 * construct it.
 */
package app.service;

import com.android.installreferrer.api.ReferrerDetails;

/**
 * What the service answers to ServiceClient.getService.
 */
public final class ServiceDetails {
    public final ReferrerDetails details;

    ServiceDetails(ReferrerDetails details) {
        this.details = details;
    }
}
