/*
 * Shows one row with a type icon, a name, a number and a status icon that switches between a check
 * mark and an empty oval. The constructor inflates the row into this view and, when XML attributes
 * are given, fills the icon, texts and initial checked state from them. setChecked then keeps the
 * flag and the status icon in step.
 */
package com.bravabex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravabex.live.R;

public class PersonalItemView extends RelativeLayout {
    private boolean checked;

    private ImageView icon;
    private TextView nameText;
    private ImageView statusIcon;
    private TextView numberText;

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    // region API

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        if (checked) {
            showCheckedIcon();
        } else {
            showEmptyIcon();
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        // attachToRoot true adds the inflated children directly to this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.personal_item_view, this, true);

        icon = findViewById(R.id.personal_item_icon_type);
        nameText = findViewById(R.id.personal_item_text_name);
        statusIcon = findViewById(R.id.personal_item_icon_status);
        numberText = findViewById(R.id.personal_item_number);

        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, com.bravabex.R.styleable.PersonalItemView);

            try {
                // Values are read by position in the styleable array. A missing icon resource
                // yields 0, and a missing checked attribute falls back to the field's current
                // value, which is false at construction.
                icon.setImageResource(array.getResourceId(2, 0));
                nameText.setText(array.getText(1));
                numberText.setText(array.getText(3));
                setChecked(array.getBoolean(0, checked));
            } finally {
                // recycle sits in finally so the array is returned even if a setter throws.
                array.recycle();
            }
        }
    }

    // endregion

    // region Implementation

    private void showCheckedIcon() {
        statusIcon.setImageResource(R.drawable.img_round_confirm_check);
    }

    private void showEmptyIcon() {
        statusIcon.setImageResource(R.drawable.ic_empty_oval);
    }

    // endregion
}
