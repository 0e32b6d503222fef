/*
 * Declares an empty public class with no declared fields or methods.
 */
package app.game2;

public class Placeholder {}
