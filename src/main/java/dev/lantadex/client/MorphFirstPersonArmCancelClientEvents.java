/*
 * Holds no state or behavior, and its private constructor stops instantiation.
 */
package dev.lantadex.client;

public final class MorphFirstPersonArmCancelClientEvents {
    private MorphFirstPersonArmCancelClientEvents() {}
}
