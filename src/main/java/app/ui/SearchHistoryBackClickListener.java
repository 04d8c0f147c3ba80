/*
 * Click handler that forwards a click to SearchHistoryScreenActivity's onBackPressed, so tapping
 * the view acts like pressing back.
 */
package app.ui;

import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.SearchHistoryScreenActivity;

public class SearchHistoryBackClickListener implements  View.OnClickListener {

    public final SearchHistoryScreenActivity activity;

    public SearchHistoryBackClickListener(SearchHistoryScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
