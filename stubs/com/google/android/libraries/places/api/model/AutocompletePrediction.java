// Stand-in for Google Places (not served): one search suggestion, its matched parts marked in its text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;
    private final int[] matchedRanges;

    AutocompletePrediction(String placeId, String fullText, int[] matchedRanges) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matchedRanges = matchedRanges.clone();
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place's name and address; each part that matched the query carries the given style (if any). */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            for (int i = 0; i + 1 < matchedRanges.length; i += 2) {
                text.setSpan(CharacterStyle.wrap(matchStyle), matchedRanges[i], matchedRanges[i + 1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{" + placeId + ": " + fullText + "}";
    }
}
