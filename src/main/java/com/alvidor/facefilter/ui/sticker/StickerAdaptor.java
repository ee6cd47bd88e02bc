/*
 * Binds a list of ImageDisplayModel entries into a RecyclerView, with one TextView row per entry
 * showing its name. Each bind attaches click and long-click listeners that pass the row's position
 * on to one StickerOnClick, which may be set at any time or left unset. The list is held by
 * reference, so the row count follows its current size.
 */
package com.alvidor.facefilter.ui.sticker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvidor.facefilter.R;
import com.alvidor.facefilter.ui.imagedisplay.ImageDisplayModel;

import java.util.ArrayList;

/**
 * Shows each filter by its name and reports taps and long presses by position.
 */
public class StickerAdaptor extends RecyclerView.Adapter<StickerAdaptor.ViewHolder> {

    /**
     * Both methods receive the position the row had when it was last bound.
     */
    public interface StickerOnClick {
        void onClick(int position);

        void onLongClick(int position);
    }

    private Context context;
    private ArrayList<ImageDisplayModel> list;
    private StickerOnClick stickerOnClick;

    public StickerAdaptor(Context context, ArrayList<ImageDisplayModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setStickerOnClick(StickerOnClick stickerOnClick) {
        this.stickerOnClick = stickerOnClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_filter must itself be a TextView, since ViewHolder casts the inflated
        // view to one; attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    /**
     * The listener is read at tap time, so one set after binding still gets the taps.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerOnClick != null) {
                    // position is the value captured when this row was last bound.
                    stickerOnClick.onClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (stickerOnClick != null) {
                    stickerOnClick.onLongClick(position);
                }
                // Returning true consumes the long press, so a plain click does not also fire for
                // it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // A ClassCastException here means the row layout's root is not a TextView.
            name = (TextView) itemView;
        }
    }
}
