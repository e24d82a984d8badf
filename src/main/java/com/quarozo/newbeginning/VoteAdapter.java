/*
 * ArrayAdapter that shows each Vote's name and expiry date in a list row, reusing a recycled row
 * whenever the list offers one.
 */
package com.quarozo.newbeginning;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VoteAdapter extends ArrayAdapter<Vote> {
    List<Vote> votes;
    Context context;

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Inflates a new row only when there is no recycled row to reuse.
        View ListItemView = convertView;

        if(ListItemView == null){
            ListItemView = LayoutInflater.from(context).inflate(R.layout.listview_votes, parent, false);
        }
        Vote currentVote = getItem(position);

        TextView voteName = ListItemView.findViewById(R.id.voteName);
        voteName.setText(currentVote.getaName());

        TextView expDate = ListItemView.findViewById(R.id.expDate);

        // Treats the expiry as milliseconds since the epoch; longValue drops any fraction, so
        // 1000.9 becomes one second after the epoch.
        Date itemDate = new Date(currentVote.getcExpDate().longValue());

        // The date is formatted in the device's default time zone and locale.
        String myDateStr = new SimpleDateFormat("dd-MM-yyyy").format(itemDate);


        expDate.setText("Vote expires at " + myDateStr);

        return ListItemView;
    }

    public VoteAdapter(Context context, List<Vote>votes){
        super(context, 0, votes);
        this.votes = votes;
        this.context = context;
    }

}
