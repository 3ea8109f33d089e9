/*
 * Empty abstract base for option values, which NoneOption extends.
 */
package app.drawable;

public abstract class Option {}
