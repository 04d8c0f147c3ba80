/*
 * Binds HistoryItem rows into a RecyclerView. onCreateViewHolder inflates a row whose number view
 * ViewHolder looks up once, and onBindViewHolder fills that row and wires a click that forwards
 * the row's position to onItemClickListener.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravia.girlsmobilenumbertracker.R;

import java.util.ArrayList;

import model.HistoryItem;

/**
 * Rows of searched numbers; a tap on a row reports its position.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<HistoryItem> history;
    /**
     * Set by the owning screen after construction; while it is null, taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public HistoryAdapter(Activity activity, ArrayList<HistoryItem> history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.numberText.setText(history.get(position).mobileNumber);
        // The click keeps the position passed at bind time, so after the list changes the rows
        // must be rebound for taps to report the right index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Done once per inflated row; later binds reuse this reference.
            numberText = itemView.findViewById(R.id.txtHistoryNumber);
        }
    }
}
