// Stand-in for Google Places (not served): the place data the stand-in searches, a few well-known French places, matched ignoring case and accents.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Every search and lookup here runs over the twelve fixed entries below, with no network call,
 * unlike the Places service, which answers from its own server data; a place id not in this list
 * is never found.
 */
public final class PlaceDirectory {

    /** At most this many suggestions per search, as the real service gives. */
    public static final int MAX_PREDICTIONS = 5;

    private static final class Entry {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;

        Entry(String id, String name, String address, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = new LatLng(lat, lng);
        }

        String fullText() {
            return name + ", " + address;
        }
    }

    private static final List<Entry> ENTRIES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Entry("fr-paris-gare-de-lyon", "Gare de Lyon",
                    "Place Louis-Armand, 75012 Paris, France", 48.8443, 2.3744),
            new Entry("fr-paris-gare-montparnasse", "Gare Montparnasse",
                    "17 Boulevard de Vaugirard, 75015 Paris, France", 48.8412, 2.3205),
            new Entry("fr-paris-tour-eiffel", "Tour Eiffel",
                    "Champ de Mars, 5 Avenue Anatole France, 75007 Paris, France", 48.8584, 2.2945),
            new Entry("fr-roissy-cdg", "Aéroport Paris-Charles-de-Gaulle",
                    "95700 Roissy-en-France, France", 49.0097, 2.5479),
            new Entry("fr-lyon-part-dieu", "Gare de Lyon Part-Dieu",
                    "5 Place Charles Béraudier, 69003 Lyon, France", 45.7606, 4.8595),
            new Entry("fr-bordeaux-saint-jean", "Gare de Bordeaux Saint-Jean",
                    "Rue Charles Domercq, 33800 Bordeaux, France", 44.8256, -0.5563),
            new Entry("fr-marseille-saint-charles", "Gare de Marseille Saint-Charles",
                    "Square Narvik, 13001 Marseille, France", 43.3027, 5.3806),
            new Entry("fr-nice-aeroport", "Aéroport Nice Côte d'Azur",
                    "Rue Costes et Bellonte, 06206 Nice, France", 43.6584, 7.2159),
            new Entry("fr-toulouse-capitole", "Place du Capitole",
                    "Place du Capitole, 31000 Toulouse, France", 43.6045, 1.4440),
            new Entry("fr-strasbourg-cathedrale", "Cathédrale Notre-Dame de Strasbourg",
                    "Place de la Cathédrale, 67000 Strasbourg, France", 48.5818, 7.7509),
            new Entry("fr-lille-europe", "Gare de Lille-Europe",
                    "Place François Mitterrand, 59777 Lille, France", 50.6393, 3.0757),
            new Entry("fr-nantes-gare", "Gare de Nantes",
                    "27 Boulevard de Stalingrad, 44000 Nantes, France", 47.2175, -1.5419)
    ));

    private PlaceDirectory() {
    }

    /**
     * The places whose name and address contain every word of the query (ignoring case, accents and
     * punctuation) and that lie inside the bounds (if given); places matching earlier in their text
     * come first. A blank query finds nothing.
     */
    public static List<AutocompletePrediction> search(String query, RectangularBounds bounds) {
        List<String> words = words(query);
        List<AutocompletePrediction> result = new ArrayList<>();
        if (words.isEmpty()) {
            return result;
        }
        List<int[]> ranked = new ArrayList<>();
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Entry entry : ENTRIES) {
            if (bounds != null && !bounds.contains(entry.latLng)) {
                continue;
            }
            String text = entry.fullText();
            Folded folded = fold(text);
            int[] ranges = new int[words.size() * 2];
            int firstMatch = Integer.MAX_VALUE;
            boolean all = true;
            for (int i = 0; i < words.size(); i++) {
                int at = folded.text.indexOf(words.get(i));
                if (at < 0) {
                    all = false;
                    break;
                }
                firstMatch = Math.min(firstMatch, at);
                ranges[2 * i] = folded.origin[at];
                ranges[2 * i + 1] = folded.origin[at + words.get(i).length() - 1] + 1;
            }
            if (all) {
                ranked.add(new int[] {firstMatch, found.size()});
                found.add(new AutocompletePrediction(entry.id, text, ranges));
            }
        }
        // Results are ordered by the earliest position at which any query word matched in the
        // folded text, with ties kept in list order; this order comes only from this stub's own
        // matching.
        ranked.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
        for (int[] r : ranked) {
            if (result.size() == MAX_PREDICTIONS) {
                break;
            }
            result.add(found.get(r[1]));
        }
        return result;
    }

    /** The place with this id holding only the requested fields, or null when the id is unknown. */
    public static Place find(String placeId, Collection<Place.Field> fields) {
        for (Entry entry : ENTRIES) {
            if (entry.id.equals(placeId)) {
                return new Place(
                        fields.contains(Place.Field.ADDRESS) ? entry.address : null,
                        fields.contains(Place.Field.LAT_LNG) ? entry.latLng : null);
            }
        }
        return null;
    }

    private static List<String> words(String query) {
        List<String> words = new ArrayList<>();
        if (query == null) {
            return words;
        }
        for (String word : fold(query).text.split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** Text lowered and stripped of accents, with where each of its chars came from in the original. */
    private static final class Folded {
        final String text;
        final int[] origin;

        Folded(String text, int[] origin) {
            this.text = text;
            this.origin = origin;
        }
    }

    private static Folded fold(String original) {
        StringBuilder out = new StringBuilder();
        List<Integer> origin = new ArrayList<>();
        for (int i = 0; i < original.length(); i++) {
            String piece = Normalizer.normalize(String.valueOf(original.charAt(i)), Normalizer.Form.NFD)
                    .replaceAll("\\p{M}", "")
                    .toLowerCase(Locale.ROOT)
                    .replace("œ", "oe")
                    .replace("æ", "ae");
            for (int k = 0; k < piece.length(); k++) {
                out.append(piece.charAt(k));
                origin.add(i);
            }
        }
        int[] map = new int[origin.size()];
        for (int i = 0; i < map.length; i++) {
            map[i] = origin.get(i);
        }
        return new Folded(out.toString(), map);
    }
}
