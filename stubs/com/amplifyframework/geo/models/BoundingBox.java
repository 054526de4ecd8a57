// Stand-in for Amplify Geo (not served): a rectangle given by two corners, the type the app's SearchArea holds.
package com.amplifyframework.geo.models;

public final class BoundingBox {

    private final Coordinates southwest;
    private final Coordinates northeast;

    public BoundingBox(Coordinates southwest, Coordinates northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public Coordinates getSouthwest() {
        return southwest;
    }

    public Coordinates getNortheast() {
        return northeast;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BoundingBox)) {
            return false;
        }
        BoundingBox other = (BoundingBox) o;
        return southwest.equals(other.southwest) && northeast.equals(other.northeast);
    }

    @Override
    public int hashCode() {
        return 31 * southwest.hashCode() + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "BoundingBox{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
