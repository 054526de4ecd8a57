/*
 * Holds one static int constant identifying a drawable resource, with no instances.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static final int abc_vector_test = 0x7f070081;

    private R$drawable() {}
}
