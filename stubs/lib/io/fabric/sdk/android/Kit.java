/*
 * Stand-in for Fabric (not served by any registry here): the base of a Fabric kit.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
