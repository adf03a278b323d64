/*
 * Four request priority levels, declared from IMMEDIATE down to LOW.
 */
package app.image;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
