/*
 * Reports whether something is open through one yes-or-no check.
 */
package app.content;

public interface Gate {
    public abstract boolean isOpen();
}
