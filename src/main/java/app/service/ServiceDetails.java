package app.service;

/**
 * What the service answers to ServiceClient.getService.
 */
public final class ServiceDetails {
}
