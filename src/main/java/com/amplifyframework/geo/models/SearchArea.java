package com.amplifyframework.geo.models;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/**
 * Defines the area search for a query.
 */
public final class SearchArea {

    private final BoundingBox boundingBox;
    private final Coordinates biasPosition;

    /**
     * Private so that callers go through near or within, which set exactly one of the two fields
     * and leave the other null.
     */
    private SearchArea(BoundingBox boundingBox, Coordinates biasPosition) {
        this.boundingBox = boundingBox;
        this.biasPosition = biasPosition;
    }

    /**
     * Creates a new SearchArea with a bias position set to the value given.
     * @param biasPosition bias position coordinate.
     * @throws NullPointerException if biasPosition is null.
     */
    public static SearchArea near(Coordinates biasPosition) {
        // A null bias would produce an area with neither field set, so it is rejected here.
        Objects.requireNonNull(biasPosition);
        return new SearchArea(null, biasPosition);
    }

    /**
     * Creates a new SearchArea with a bounding box set to the value given.
     * @param bounds bounding box.
     * @throws NullPointerException if bounds is null.
     */
    public static SearchArea within(BoundingBox bounds) {
        // A null box would produce an area with neither field set, so it is rejected here.
        Objects.requireNonNull(bounds);
        return new SearchArea(bounds, null);
    }

    /**
     * Return the bounding box.
     *
     * @return bounding box.
     */
    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Return the bias position.
     *
     * @return bias coordinate.
     */
    public Coordinates getBiasPosition() {
        return biasPosition;
    }

    @Override
    public String toString() {
        return "SearchArea{" +
                "boundingBox=" + boundingBox +
                ", biasPosition=" + biasPosition +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact class match rather than instanceof; the class is final, so no subclass can reach
        // this.
        if (obj == null || SearchArea.class != obj.getClass()) {
            return false;
        }

        SearchArea other = (SearchArea) obj;

        // Either field may be null, so null-tolerant equality is used; two areas match only if
        // both fields match.
        return ObjectsCompat.equals(boundingBox, other.boundingBox) &&
                ObjectsCompat.equals(biasPosition, other.biasPosition);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal areas in the same bucket.
        return ObjectsCompat.hash(boundingBox, biasPosition);
    }
}
