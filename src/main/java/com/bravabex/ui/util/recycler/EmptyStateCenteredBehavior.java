package com.bravabex.ui.util.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Scrolling view behavior that lets the AppBarLayout header overlap the scrolling child.
 */
@Keep class EmptyStateCenteredBehavior extends AppBarLayout.ScrollingViewBehavior {

  public EmptyStateCenteredBehavior() {
    super();
  }

  public EmptyStateCenteredBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returning true lets the app bar header overlap the scrolling child instead of pushing it down
   * below the header.
   */
  @Override protected boolean shouldHeaderOverlapScrollingChild() {
    return true;
  }
}
