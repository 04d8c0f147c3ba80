/*
 * Backs a grid of promoted apps from a list of AppItem. The grid asks getCount for the size and
 * getView for each cell, which shows the item's appName and loads its iconUrl in the background
 * with Glide.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelravia.girlsmobilenumbertracker.R;

import java.util.ArrayList;

import data.AppItem;

/**
 * Grid of promoted apps: each cell shows the app's icon and name.
 */
public class AppGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<AppItem> apps;

    public AppGridAdapter(Activity activity, ArrayList<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; attachToRoot is false because the grid adds the
        // returned view itself.
        View cell = activity.getLayoutInflater().inflate(R.layout.app_grid_item, parent, false);
        ImageView icon = cell.findViewById(R.id.imgAppIcon);
        ((TextView) cell.findViewById(R.id.txtAppName)).setText(apps.get(position).appName);
        Glide.with(activity).asBitmap().load(apps.get(position).iconUrl).into(icon);
        return cell;
    }
}
