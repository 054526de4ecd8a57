// Stand-in for the Maps utility IconGenerator (its library needs Play services, not served): draws a content view holding a text into a marker bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IconGenerator {

    private final Context context;
    private View contentView;
    private TextView textView;
    private Drawable background;

    public IconGenerator(Context context) {
        this.context = context;
    }

    /**
     * The view drawn by makeIcon. Its text goes into the TextView with id "amu_text", or else into
     * its first TextView.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
        TextView byName = findTextViewNamed(contentView, "amu_text");
        // Falling back to the first TextView differs from the Maps utility IconGenerator. That
        // class works only on a TextView with id amu_text and otherwise sets no text.
        this.textView = byName != null ? byName : findFirstTextView(contentView);
    }

    /** Drawn behind the content view; null for none. */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTextAppearance(int resId) {
        if (textView != null) {
            textView.setTextAppearance(resId);
        }
    }

    /** Sets the text, measures the content at its natural size and draws it into a new bitmap. */
    public Bitmap makeIcon(CharSequence text) {
        if (contentView == null) {
            // The default here is a bare TextView with no bubble background. The Maps utility's
            // default content is its speech-bubble layout.
            setContentView(new TextView(context));
        }
        if (textView != null) {
            textView.setText(text);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecified, unspecified);
        int width = Math.max(1, contentView.getMeasuredWidth());
        int height = Math.max(1, contentView.getMeasuredHeight());
        contentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        contentView.draw(canvas);
        return bitmap;
    }

    private TextView findTextViewNamed(View view, String entryName) {
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            try {
                if (entryName.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return (TextView) view;
                }
            } catch (RuntimeException ignored) {
                // an id made in code has no resource name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextViewNamed(group.getChildAt(i), entryName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
