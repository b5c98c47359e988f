/*
 * Treats several gates as one that is open when any member gate is open.
 */
package app.content;

public final class CompositeGate implements Gate {
    public final Gate[] gates;

    public CompositeGate(Gate[] gateArr) {
        this.gates = gateArr;
    }


    @Override // app.content.Gate
    public final boolean isOpen() {
        boolean open = false;
        for (Gate gate : gates) {
            // Stops at the first open gate; an empty array reports closed.
            if (gate.isOpen()) {
                return true;
            }
        }
        return open;
    }
}
