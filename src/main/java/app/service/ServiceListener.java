package app.service;

/**
 * Told of the service connection's state; ServiceClient only stores it.
 */
public interface ServiceListener {
}
