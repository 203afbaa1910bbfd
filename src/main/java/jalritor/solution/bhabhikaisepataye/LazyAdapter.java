/*
 * Shows each string of the given array as one row, using the platform's single-line text list item
 * layout.
 */
package jalritor.solution.bhabhikaisepataye;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * List adapter for the main screen: one entry title a row.
 */
public class LazyAdapter extends ArrayAdapter<String> {

    public LazyAdapter(Activity activity, String[] data) {
        super(activity, android.R.layout.simple_list_item_1, data);
    }
}
